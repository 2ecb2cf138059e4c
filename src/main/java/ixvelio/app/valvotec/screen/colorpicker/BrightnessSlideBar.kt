/*
 * Draws a brightness slider for the current color. The gradient keeps the color's hue and
 * saturation and runs from value 0 (black) to value 1. The selected color takes its value from the
 * selector position and its alpha from the attached alpha slider, if there is one.
 */
package ixvelio.app.valvotec.screen.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import slider.BaseSlideBar

class BrightnessSlideBar(context: Context, attrs: AttributeSet?) : BaseSlideBar(context, attrs) {
    override fun getSelectorPoisition(): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(this.color, hsv)
        // The 0..1 position replaces the HSV value, so 0 gives black whatever the hue.
        hsv[2] = selectorPosition
        // Example: position 0.25 with the alpha slider at 1.0 gives value 0.25 and alpha 255.
        // Without an alpha slider the color is returned fully opaque.
        if (colorPickerView?.alphaSlideBar != null) {
            return Color.HSVToColor(
                (colorPickerView?.alphaSlideBar?.selectorPosition!! * 255).toInt(),
                hsv
            )
        }
        return Color.HSVToColor(hsv)
    }

    override fun relocateSelectorX() {
        // The right end is value 1, full brightness.
        selector.x = (measuredWidth - selectorSize).toFloat()
    }

    override fun paint(colorPaint: Paint) {
        val hsv = FloatArray(3)
        Color.colorToHSV(this.color, hsv)
        hsv[2] = 0f
        val gradientFrom: Int = Color.HSVToColor(hsv)
        hsv[2] = 1f
        val gradientTo: Int = Color.HSVToColor(hsv)
        // Uses width and height rather than the measured size that AlphaSlideBar uses.
        colorPaint.shader = LinearGradient(
            0.0f, 0.0f, width.toFloat(), height.toFloat(), gradientFrom,
            gradientTo,
            Shader.TileMode.CLAMP
        )
    }
}
