/*
 * Opens ColorPickerDialog in a bare FragmentActivity, picks a colour on the palette and moves the
 * alpha bar. It then reads the colour each bar reports and the hex string the dialog posts under
 * the color_picker result key when done is pressed.
 */
package ixvelio.app.valvotec.addtext

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import dialogs.ColorPickerDialog
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.colorpicker.AlphaSlideBar
import ixvelio.app.valvotec.screen.colorpicker.BrightnessSlideBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import slider.BaseSlideBar
import slider.ColorPickerView

/** The colour picker as the editor opens it: palette, alpha and brightness bars, the "color_picker" result. */
@RunWith(RobolectricTestRunner::class)
class ColorPickerDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Sends a single ACTION_DOWN at a fraction of the bar's track, at the bar's vertical centre.
     * The selector centre runs from selectorSize/2 to width - selectorSize/2, so 0.5 lands in the
     * middle of the bar and 0 or 1 at its ends.
     */
    private fun BaseSlideBar.touchAt(position: Float) {
        val x = selectorSize / 2f + position * (width - selectorSize)
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
    }

    @Test
    fun pickedColourWithAlphaAndBrightnessComesBackAsHex() {
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("color_picker", activity) { _, b -> result = b }
        val dialog = ColorPickerDialog()
        dialog.show(activity.supportFragmentManager, null)
        // Lets the dialog's view be created before it is looked up.
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        // top left of the palette: hue 0, full saturation (red)
        view.findViewById<ColorPickerView>(R.id.color_picker_view)!!.selectAt(0f, 0f)
        val alpha = view.findViewById<AlphaSlideBar>(R.id.alpha_slide_bar)!!
        alpha.touchAt(0.5f)
        // Half the track gives alpha 0x7F, which is 127 of 255, on the picked red.
        assertEquals(0x7FFF0000, alpha.getSelectorPoisition())
        // the brightness bar (full) gives the picked colour with the alpha bar's alpha
        assertEquals(0x7FFF0000, view.findViewById<BrightnessSlideBar>(R.id.brightness_slide_bar)!!.getSelectorPoisition())
        view.findViewById<View>(R.id.btn_done)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The posted string is #AARRGGBB, alpha first, in upper-case hex.
        assertEquals("#7FFF0000", result!!.getString("data"))
    }

    @After
    fun tearDown() {
        stopKoin()
    }
}
