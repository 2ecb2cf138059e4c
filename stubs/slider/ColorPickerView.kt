// Stand-in for the colour-picker library's palette view (not served here): hue across, saturation
// down; a touch picks the palette colour, which the attached alpha and brightness bars refine.
package slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ixvelio.app.valvotec.screen.colorpicker.AlphaSlideBar
import ixvelio.app.valvotec.screen.colorpicker.BrightnessSlideBar

class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var alphaSlideBar: AlphaSlideBar? = null
        private set
    var brightnessSlideBar: BrightnessSlideBar? = null
        private set

    /** The palette colour last touched (full brightness and opacity). */
    var paletteColor: Int = Color.RED
        private set

    /** Called with the picked colour after each change. */
    var onColorChanged: ((Int) -> Unit)? = null

    private val paint = Paint()

    fun attachAlphaSlider(bar: AlphaSlideBar) {
        alphaSlideBar = bar
        bar.colorPickerView = this
        bar.color = paletteColor
    }

    fun attachBrightnessSlider(bar: BrightnessSlideBar) {
        brightnessSlideBar = bar
        bar.colorPickerView = this
        bar.color = paletteColor
    }

    /** The palette colour with the bars' brightness and alpha applied. */
    val color: Int
        get() = brightnessSlideBar?.getSelectorPoisition() ?: alphaSlideBar?.getSelectorPoisition() ?: paletteColor

    /** Picks the palette colour at ([x], [y]). */
    fun selectAt(x: Float, y: Float) {
        val hue = (x / width.coerceAtLeast(1)).coerceIn(0f, 1f) * 360f
        val saturation = 1f - (y / height.coerceAtLeast(1)).coerceIn(0f, 1f)
        paletteColor = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        alphaSlideBar?.color = paletteColor
        brightnessSlideBar?.color = paletteColor
        onColorChanged?.invoke(color)
    }

    fun onSlideBarMoved() {
        onColorChanged?.invoke(color)
    }

    // What the library's first-layout hook (popup/LayoutListener) sets and calls: the colour taken
    // at the start, the selector mark, the palette colour at a point, and the change callback.
    @JvmField var selectedColor: Int = Color.RED
    @JvmField var initialColor: Int = Color.RED
    @JvmField val selector: View = View(context)

    fun getColorAt(x: Int, y: Int): Int = Color.HSVToColor(floatArrayOf(
        (x.toFloat() / width.coerceAtLeast(1)).coerceIn(0f, 1f) * 360f,
        1f - (y.toFloat() / height.coerceAtLeast(1)).coerceIn(0f, 1f), 1f))

    fun notifyColorChanged(color: Int) {
        onColorChanged?.invoke(color)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        selectAt(event.x, event.y)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val step = 8
        val hsv = FloatArray(3)
        for (x in 0 until width step step) {
            for (y in 0 until height step step) {
                hsv[0] = x * 360f / width
                hsv[1] = 1f - y.toFloat() / height
                hsv[2] = 1f
                paint.color = Color.HSVToColor(hsv)
                canvas.drawRect(x.toFloat(), y.toFloat(), (x + step).toFloat(), (y + step).toFloat(), paint)
            }
        }
    }
}
