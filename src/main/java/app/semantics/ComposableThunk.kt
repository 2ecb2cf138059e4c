/*
 * Bundles the arguments for one of three composable calls, and kind records which constructor was
 * used. Kind 0 acts as a subcompose measure policy. invoke takes a measure scope and constraints,
 * sizes the layout to the maximum bounds, and hands loosened constraints and the four slot
 * functions to ContentPlacement as the placement block. Kinds 1 and 2 act as composable lambdas.
 * invoke casts its arguments to a Composer and a changed int, then calls renderContent, which
 * forwards the stored values to a renderer. The untyped fields hold different types per kind, so
 * every cast relies on kind matching the constructor.
 */
package app.semantics

import animation.EnterTransition
import animation.ExitTransition
import compose.DensityUtils
import layout.SubcomposeMeasureScope
import runtime.Composer
import ui.ModifierElement
import unit.Constraints

class ComposableThunk : (Any?, Any?) -> Any? {
    /**
     * Each constructor fixes this: the first sets 0, the second 1 and the third 2. It selects the
     * branch in both invoke and renderContent.
     */
    val kind: Int
    val enabled: Boolean
    /**
     * first through fourth are typed Any? because kind 2 stores a ModifierElement, two transitions
     * and a String where kinds 0 and 1 store Function2 slots.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val block: Function3<*, *, *, *>
    /**
     * Kind 1 sets bit 0 on modifierFlags and passes it through updateChangedFlags. Kind 2 instead
     * sets bit 0 on flags and passes modifierFlags unchanged.
     */
    val modifierFlags: Int
    val flags: Int

    constructor(
        first: Function2<*, *, *>,
        second: Function2<*, *, *>,
        third: Function2<*, *, *>,
        flags: Int,
        enabled: Boolean,
        fourth: Function2<*, *, *>,
        modifierFlags: Int,
        block: Function3<*, *, *, *>,
    ) {
        this.kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
        this.enabled = enabled
        this.fourth = fourth
        this.modifierFlags = modifierFlags
        this.block = block
    }

    constructor(
        enabled: Boolean,
        flags: Int,
        first: Function2<*, *, *>,
        block: Function3<*, *, *, *>,
        second: Function2<*, *, *>,
        third: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        modifierFlags: Int,
    ) {
        this.kind = 1
        this.enabled = enabled
        this.flags = flags
        this.first = first
        this.block = block
        this.second = second
        this.third = third
        this.fourth = fourth
        this.modifierFlags = modifierFlags
    }

    constructor(
        enabled: Boolean,
        first: ModifierElement,
        second: EnterTransition,
        third: ExitTransition,
        fourth: String,
        block: Function3<*, *, *, *>,
        flags: Int,
        modifierFlags: Int,
    ) {
        this.kind = 2
        this.enabled = enabled
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.block = block
        this.flags = flags
        this.modifierFlags = modifierFlags
    }

    /**
     * The changed argument is not used; the flags captured at construction are forwarded instead.
     * Any kind other than 1 takes the else branch with kind 2's casts.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            1 -> ForwardingComposableRenderer.render(
                enabled,
                flags,
                first as Function2<*, *, *>,
                block,
                second as Function2<*, *, *>,
                third as Function2<*, *, *>,
                fourth as Function2<*, *, *>,
                composer,
                DensityUtils.updateChangedFlags(modifierFlags or 1),
            )
            else -> com.bumptech.glide.e_2.b(
                enabled,
                first as ModifierElement,
                second as EnterTransition,
                third as ExitTransition,
                fourth as String,
                block,
                composer,
                flags or 1,
                modifierFlags,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 requires a SubcomposeMeasureScope and Constraints here; any other
                // argument types throw ClassCastException.
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The layout always fills the maximum bounds. For example, constraints of width
                // 0..400 and height 0..800 give a 400×800 layout.
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // Only the minimums are cleared, so content measured by ContentPlacement may be
                // smaller than the layout. For example, a width of 400..400 becomes 0..400.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placement = ContentPlacement(
                    scope,
                    first as Function2<*, *, *>,
                    second as Function2<*, *, *>,
                    third as Function2<*, *, *>,
                    flags,
                    layoutWidth,
                    enabled,
                    layoutHeight,
                    looseConstraints,
                    fourth as Function2<*, *, *>,
                    modifierFlags,
                    block,
                )
                // No alignment lines are reported. ContentPlacement runs as the placement block
                // once this layout is placed.
                scope.layout(layoutWidth, layoutHeight, emptyMap(), placement)
            }
            else -> {
                // p2 may arrive as any boxed number, so it is read through Number rather than cast
                // to Int.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
