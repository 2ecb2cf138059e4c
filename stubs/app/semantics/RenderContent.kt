// Stand-in for Compose material3's Text in its compiled form (composer, changed, changed1 and defaults
// arguments) under the name app/semantics/ContentRenderer calls; hands on to the real one through
// TextCall.
package app.semantics

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

fun renderContent(
    text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: ((Any?) -> Any?)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    TextCall.call(
        Class.forName("androidx.compose.material3.TextKt"), text, modifier, color, fontSize, fontStyle, fontWeight,
        fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout,
        style, composer, changed, changed1, defaults,
    )
}
