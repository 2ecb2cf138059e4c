/*
 * A composable lambda that forwards a template item and a content slot to one of two renderers
 * chosen by kind. The stored flags get bit 0 set and pass through updateChangedFlags.
 */
package app.semantics

import compose.DensityUtils
import runtime.Composer
import text.TemplateItem

class ForwardingComposable(
    val item: TemplateItem,
    val content: Function2<*, *, *>,
    val flags: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The changed argument is ignored; only the stored flags are forwarded.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeRenderer.render(item, content, composer, DensityUtils.updateChangedFlags(flags or 1))
            else -> androidx.compose.material3.o_2.a(item, content, composer, DensityUtils.updateChangedFlags(flags or 1))
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
