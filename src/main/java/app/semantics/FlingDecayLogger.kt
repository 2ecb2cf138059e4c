/*
 * Kind 0 reports how far the sheet position lies between two stored values, as a fraction from 0
 * to 1. Any other kind returns a diagnostic string describing the fling.
 */
package app.semantics

import app.lazy.fling.ItemInfo as SnapItem

class FlingDecayLogger(
    val initialVelocity: Float,
    val flingDistance: Float,
    val kind: Int,
    val currentItem: Any?,

) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val currentPosition = (currentItem as SheetController).state.position()
                val start = initialVelocity

                // initialVelocity and flingDistance act as the start and end positions here. For
                // example, position 150 with start 100 and end 300 gives 50 / 200 = 0.25, and
                // results outside 0 to 1 are clamped.
                val result = (currentPosition - initialVelocity) / (flingDistance - start)
                result.coerceIn(0.0f, 1.0f)
            }
            else -> "${"canDecayBeyondCurrentItem. initialVelocity: $initialVelocity, flingDistance: $flingDistance, current item: ${currentItem as SnapItem}"}"
        }
    }
}
