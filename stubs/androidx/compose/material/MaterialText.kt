// Stand-in for Compose material's Text in its compiled form (composer, changed, changed1 and
// defaults arguments, with minLines) as app/content/ComposableFactory calls it; hands on to the
// real Text through app/semantics/ComposeRenderer (the pinned material has no minLines, so it goes).
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object MaterialText {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
             fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
             composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        app.semantics.ComposeRenderer.renderText(text, modifier as androidx.compose.ui.Modifier?, color.value.toLong(), fontSize, fontStyle, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout as Function1<Any?, Any?>?, style as androidx.compose.ui.text.TextStyle?, composer, changed, changed1, defaults)
    }
}
