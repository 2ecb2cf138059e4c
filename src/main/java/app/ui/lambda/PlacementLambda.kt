/*
 * Places the wrapped Placeable at the origin of the given placement scope, with kind choosing the
 * call: 3 and 4 use placeRelative, which mirrors the x offset in right-to-left layouts, 0, 1, 2
 * and 5 use place with no mirroring, and any other kind uses placeWithLayer, which draws it in its
 * own graphics layer.
 */
package app.ui.lambda

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlacementLambda(
    @JvmField val delegate: Placeable,
    @JvmField val kind: Int,
) : Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        when (kind) {
            3 -> {
                with(p1) { delegate.placeRelative(0, 0) }
            }
            4 -> {
                with(p1) { delegate.placeRelative(0, 0) }
            }
            2 -> {
                with(p1) { delegate.place(0, 0) }
            }
            0 -> {
                with(p1) { delegate.place(0, 0) }
            }
            1 -> {
                with(p1) { delegate.place(0, 0) }
            }
            5 -> {
                with(p1) { delegate.place(0, 0) }
            }
            else -> {
                with(p1) { delegate.placeWithLayer(0, 0) }
            }
        }
    }
}
