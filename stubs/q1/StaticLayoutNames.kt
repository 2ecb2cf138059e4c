// Stand-ins for Compose ui-text's StaticLayoutParams (n_2) and StaticLayoutFactory (i_2) under their
// minified names (ModuleKey.kt; the real ones are internal): the parameters, and a factory that
// builds the StaticLayout with the platform's StaticLayout.Builder.
package q1

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

class n_2(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val paint: TextPaint,
    val width: Int,
    val textDir: TextDirectionHeuristic,
    val alignment: Layout.Alignment,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val ellipsizedWidth: Int,
    val lineSpacingMultiplier: Float,
    val lineSpacingExtra: Float,
    val breakStrategy: Int,
    val includePadding: Boolean,
    val fallbackLineSpacing: Boolean,
    val hyphenationFrequency: Int,
    val justificationMode: Int,
    val textDirectionMode: Int,
    val flags: Int,
    val leftIndents: IntArray?,
    val rightIndents: IntArray?,
)

class i_2 {
  fun a(params: n_2): StaticLayout {
    val builder =
        StaticLayout.Builder.obtain(params.text, params.start, params.end, params.paint, params.width)
            .setTextDirection(params.textDir)
            .setAlignment(params.alignment)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
            .setEllipsizedWidth(params.ellipsizedWidth)
            .setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)
            .setIncludePad(params.includePadding)
            .setBreakStrategy(params.breakStrategy)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .setIndents(params.leftIndents, params.rightIndents)
    if (android.os.Build.VERSION.SDK_INT >= 26) builder.setJustificationMode(params.justificationMode)
    if (android.os.Build.VERSION.SDK_INT >= 28) builder.setUseLineSpacingFromFallbacks(params.fallbackLineSpacing)
    // Compose's factory also sets the line-break style and word style from API 33; this one never
    // sets them.
    return builder.build()
  }
}
