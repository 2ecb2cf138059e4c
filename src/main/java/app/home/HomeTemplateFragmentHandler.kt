/*
 * Turns template screen events into callbacks. Mode 0 observes cutout data, and the other modes
 * are click listeners that pass the view to onClick. Cutout data updates the controller: its uri
 * is set, and its items become CutoutPlacement.y applied to the view model's current templates and
 * the data. The background generation click hands the view model's current removing image to
 * BackgroundGenerationActivity under "data".
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.tracking.TemplateEvents
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

/** Template screen handlers chosen by [mode]: new cutout data (0), close click (1), background generation click (other). */
class HomeTemplateFragmentHandler(val fragment: HomeTemplateFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        return when (mode) {
            0 -> {
                val data = value as RemovingImageData?
                if (data != null) {
                    fragment.controller.cutoutUri = data.objecturi
                    // The cast throws if templates does not currently hold a list.
                    val items = fragment.viewModel.templates.value as List<*>
                    fragment.controller
                        .items = cutout.CutoutPlacement.y(items, data)
                }
                Unit
            }
            1 -> {
                onClick(value as View)
                Unit
            }
            else -> {
                onClick(value as View)
                Unit
            }
        }
    }
    fun onClick(view: View) {
        when (mode) {
            1 -> {
                // The close event is logged before navigating back, so it is recorded even when
                // the screen goes away.
                TemplateEvents.closeClick(fragment.dataSource).log()
                fragment.navigateBack()
            }
            else -> {
                val bundle = Bundle()
                Firebase.analytics
                    .logEvent("TEMPLATE_SELECT_CLICK_BACKGROUND_GENERATION", bundle)
                val intent = Intent(fragment.requireContext(), BackgroundGenerationActivity::class.java)
                // The removing image may be null, and then the extra is put as null.
                intent.putExtra("data", fragment.viewModel.removingImage.value as Parcelable?)
                fragment.startActivity(intent)
            }
        }
    }
}
