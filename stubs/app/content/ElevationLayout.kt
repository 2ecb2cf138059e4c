// Stand-ins for the shadow room that app/content/ComposableFactory's padded and sized layouts use:
// the largest elevation whose shadow is drawn, and the placement that shifts the child back by half
// the padding (padded, kind 0) or forward by half of it (sized, any other kind).
package app.content

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

val MaxSupportedElevation = 15.dp

class PlacementLambda(val placeable: Placeable, val padding: Int, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val offset = if (kind == 0) -padding / 2 else padding / 2
        with(scope) { placeable.place(offset, offset) }
    }
}
