/*
 * This test shows CustomSizeDialogFragment in a bare FragmentActivity and types pairs of sides
 * into its two fields. Apply must be enabled only when both sides are numbers from 100 to 4032.
 * Apply then posts an AspectRatio through the fragment result under KEY_ASPECT_RATIO and dismisses
 * the dialog. Analytics events are checked by names built from trackingPrefix.
 */
package ixvelio.app.valvotec.resize

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.dialog.CustomSizeDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.data.template.AspectRatio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The custom W×H dialog: only sizes from 100 to 4032 enable Apply, which hands the size back. */
@RunWith(RobolectricTestRunner::class)
class CustomSizeDialogTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun applyIsEnabledOnlyForSidesFrom100To4032AndReturnsTheSize() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered before show, so the result posted on Apply reaches this listener; the
        // activity is its lifecycle owner.
        activity.supportFragmentManager.setFragmentResultListener(CustomSizeDialogFragment.CUSTOM_SIZE_REQUEST, activity) { _, b -> result = b }
        // The prefix "RESIZE" starts the logged event names, such as
        // RESIZE_CUSTOM_POPUP_CLICK_APPLY.
        val dialog = CustomSizeDialogFragment().also { it.trackingPrefix = "RESIZE" }
        dialog.show(activity.supportFragmentManager, null)
        // Idling lets the dialog create its view, so binding can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding
        assertEquals(RuntimeEnvironment.getApplication().getString(ixvelio.app.valvotec.R.string.dialog_template_custom_size_message, 100, 4032), binding.subTitle.text.toString())
        assertFalse(binding.tvApply.isEnabled)

        val width = binding.wEdt as EditText
        // 99 and 4033 lie just outside the bounds, and 100x4032 and 4032x100 sit on them, so both
        // ends are inclusive. Empty text and "12a" cover input that is missing or not a number.
        for ((w, h, ok) in listOf(Triple("99", "500", false), Triple("4033", "500", false), Triple("", "500", false),
            Triple("100", "4032", true), Triple("800", "12a", false), Triple("4032", "100", true))) {
            width.setText(w)
            binding.hEdt.setText(h)
            // The message "$w x $h" names the pair that failed.
            assertEquals("$w x $h", ok, binding.tvApply.isEnabled)
        }
        // Typing into the height field logs an input event whose field_type is "height".
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.any {
            it.first == "RESIZE_CUSTOM_POPUP_CLICK_INPUT" && it.second?.getString("field_type") == "height"
        })

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        binding.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last pair in the loop, 4032x100, is still in the fields, so the result is
        // AspectRatio(4032, 100).
        assertEquals(AspectRatio(4032, 100), result!!.getParcelable<AspectRatio>(CustomSizeDialogFragment.KEY_ASPECT_RATIO))
        assertFalse(dialog.isAdded)
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.any { it.first == "RESIZE_CUSTOM_POPUP_CLICK_APPLY" })
    }
}
