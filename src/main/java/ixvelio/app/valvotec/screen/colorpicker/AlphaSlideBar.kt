/*
 * Draws an alpha slider: a checkerboard bitmap sized to the view is drawn first. The base class
 * then paints a gradient from fully transparent to fully opaque versions of the current color over
 * it. The selector's 0..1 position maps to an alpha of 0..255 on that color.
 */
package ixvelio.app.valvotec.screen.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import slider.BaseSlideBar
import slider.CheckerboardDrawable

class AlphaSlideBar(context: Context, attrs: AttributeSet?) : BaseSlideBar(context, attrs) {
    /**
     * Stays null until onSizeChanged reports a positive size; onDraw uses !!, so drawing before
     * then throws.
     */
    private var bitmap: Bitmap? = null
    private val checkerboardDrawable =
        CheckerboardDrawable()

    /**
     * Example: position 0.5 gives 0.5 × 255 = 127.5, truncated to alpha 127, applied to the same
     * hue, saturation and value.
     */
    override fun getSelectorPoisition(): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(this.color, hsv)
        return Color.HSVToColor(
            (selectorPosition * 255).toInt(),
            hsv
        )
    }

    override fun relocateSelectorX() {
        // Places the selector at the right end, which corresponds to full opacity.
        selector.x = (measuredWidth - selectorSize).toFloat()
    }

    override fun paint(colorPaint: Paint) {
        val hsv = FloatArray(3)
        Color.colorToHSV(this.color, hsv)
        val gradientFrom: Int = Color.HSVToColor(0, hsv)
        val gradientTo: Int = Color.HSVToColor(255, hsv)
        // The gradient runs diagonally from the top-left to the bottom-right corner, and CLAMP
        // repeats the end colors beyond it.
        colorPaint.shader = LinearGradient(
            0.0f, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
            gradientFrom,
            gradientTo,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The checkerboard goes down first so the semi-transparent gradient drawn by super shows
        // it through.
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) {
            return
        }
        // A new bitmap is made for each positive size change, so the checkerboard always covers
        // the current bounds.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val bmpCanvas = Canvas(bitmap!!)
        bmpCanvas.let {
            checkerboardDrawable.setBounds(0, 0, it.width, it.height)
            checkerboardDrawable.draw(it)
        }
    }
}
