/*
 * Gathers four unrelated two-argument functions behind one class, selected by id: two build view
 * models from an injection scope, one compares strings ignoring case, and one emits a back icon
 * through a Compose composer. The companion holds one instance per id.
 */
package app.di2

import androidx.compose.material3.e_2
import app.core.BitmapStore
import app.core.GalleryQuery
import functions.SuspendFunction2
import graphics.ColorConstants
import injection.InjectionScope
import injection.get
import kotlin.jvm.internal.Lambda
import app.setting.ui.SettingStateHolder as PremiumViewModel
import resources.Analytics
import runtime.Composer
import runtime.ComposerImpl
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel

class MiscFactory(
    @JvmField val id: Int
) : Lambda<Any>(2), SuspendFunction2<Any, Any, Any> {
    /**
     * Both parameters are typed Any, so each branch casts p1 and p2 to what it needs; a wrong
     * argument type throws ClassCastException, and any id other than 0 to 2 reaches the composer
     * branch.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (id) {
        0 -> {
            val scope = p1 as InjectionScope
            ImagePickerViewModel(
                scope.get(null, GalleryQuery::class, null) as GalleryQuery,
                scope.get(null, BitmapStore::class, null) as BitmapStore
            )
        }

        1 -> {
            val scope = p1 as InjectionScope
            PremiumViewModel(
                scope.get(null, SubscriptionRepository::class, null) as SubscriptionRepository
            )
        }

        2 -> {
            // Returns a negative, zero or positive Int; "abc" against "ABD" gives a negative
            // number, and a null on either side throws NullPointerException at !!.
            val first = p1 as String?
            val second = p2 as String?
            first!!.compareTo(second!!, ignoreCase = true)
        }

        else -> {
            val composer = p1 as Composer
            // Skips recomposition when nothing changed
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val icon = Analytics.loadPainter(R.drawable.ic_back_white_24dp, composer)
                // The painter, an empty string and the ICON_TINT colour are passed to e_2.a with
                // the composer.
                e_2.a(
                    icon,
                    "",
                    null,
                    ColorConstants.ICON_TINT,
                    composer,
                    3128,
                    4
                )
            }
            // Returns Unit on both paths, since this branch matters only for its effect on the
            // composer.
            Unit
        }
    }

    companion object {
        @JvmField val IMAGE_PICKER_VIEW_MODEL = MiscFactory(0)
        @JvmField val PREMIUM_VIEW_MODEL = MiscFactory(1)
        @JvmField val IGNORE_CASE_COMPARISON = MiscFactory(2)
        @JvmField val BACK_ICON = MiscFactory(3)
    }
}
