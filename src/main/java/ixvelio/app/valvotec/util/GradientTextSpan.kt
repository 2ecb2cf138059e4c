/*
 * Recolours text by setting a gradient shader on the paint each time the span is applied. The
 * gradient runs in the paint's own coordinates from (0,0) to (width,height), and CLAMP keeps the
 * end colour beyond that box. UpdateAppearance marks the span as affecting appearance only.
 */
package ixvelio.app.valvotec.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints its text with a linear gradient from [startColor] to [endColor], running from the text's
 * origin to ([width], [height]) pixels.
 */
class GradientTextSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val width: Int,
    private val height: Int,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
    }
}
