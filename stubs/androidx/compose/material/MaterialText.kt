// Stand-in for Compose material's Text in its compiled form (composer, changed, changed1 and
// defaults arguments, with minLines) as app/content/ComposableFactory calls it; hands on to the
// real Text through app/semantics/TextCall (the pinned material has no minLines, so it goes).
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.semantics.TextCall

object MaterialText {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
             fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        TextCall.call(Class.forName("androidx.compose.material.TextKt"), text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
            onTextLayout, style, composer, changed, TextCall.withoutMinLinesChanged(changed1),
            TextCall.withoutMinLinesDefaults(defaults))
    }
}
