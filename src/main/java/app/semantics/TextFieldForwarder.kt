/*
 * A composable lambda that carries every argument of a text call and forwards them unchanged to
 * one of two text renderers selected by kind. invoke casts its arguments to a Composer and a
 * changed int. renderContent ignores that changed value and forwards the flag words stored at
 * construction.
 */
package app.semantics

import compose.DensityUtils
import font.FontFamily
import font.FontStyle
import font.FontWeight
import runtime.Composer
import style.TextAlign
import style.TextDecoration
import text.TemplateItem
import ui.ModifierElement

class TextFieldForwarder(
    val text: String,
    val modifier: ModifierElement,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val onTextLayout: Function1<*, *>,
    val style: TemplateItem,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    fun renderContent(composer: Composer, changed: Int) {
        // The first flag word gets bit 0 set before updateChangedFlags. The second goes through
        // updateChangedFlags as is, and defaultFlags is forwarded raw.
        val updateChangedFlags = DensityUtils.updateChangedFlags(changedFlags or 1)
        val updateChangedFlags2 = DensityUtils.updateChangedFlags(changedFlags1)
        // Kind 0 uses ComposeRenderer.renderText; any other kind uses the alternate renderer with
        // the same argument order.
        when (kind) {
            0 -> ComposeRenderer.renderText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, updateChangedFlags, updateChangedFlags2, defaultFlags)
            else -> androidx.compose.material3.o_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, updateChangedFlags, updateChangedFlags2, defaultFlags)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is read through Number, so any boxed numeric type works. A non-Composer p1 throws
        // ClassCastException.
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
