/*
 * A text span that is drawn as a fixed-size rounded badge. getSize reserves the badge width
 * whatever the text is. draw paints the gradient pill, then the text centred on it.
 */
package ixvelio.app.valvotec.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * Draws its text in white, centred on a rounded badge of the given size (pixels) filled with a
 * left-to-right gradient from [startColor] to [endColor].
 */
class GradientBadgeSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val width: Int,
    private val height: Int,
) : ReplacementSpan() {

    /**
     * The font metrics are left untouched, so the badge does not change the line height. A badge
     * taller than the line spills past it.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The badge is centred on the line's vertical middle.
        val badgeTop = (top + bottom - height) / 2f
        val rect = RectF(x, badgeTop, x + width, badgeTop + height)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, fill)
        // Copies the given paint, so text size and typeface carry over without changing the
        // caller's paint.
        val textPaint = Paint(paint).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }
        // Moves the baseline by half of ascent plus descent to centre the glyphs. For example,
        // ascent -30 and descent 8 about a centre of 50 give a baseline of 61.
        val textY = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, start, end, rect.centerX(), textY, textPaint)
    }
}
