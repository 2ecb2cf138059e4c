/*
 * Exposes ScrollScope.scrollBy as a plain (Float) -> Float function that returns the distance the
 * scroll consumed, so it can be handed to ColorPickerItemView.checkScrolledPastItem.
 */
package app.lazy.fling

import androidx.compose.foundation.gestures.ScrollScope

internal class ScrollByReference(
    private val receiver: ScrollScope,
    private val kind: Int
) : ((Float) -> Float) {
    private fun scrollBy(value: Float): Float = receiver.scrollBy(value)

    override fun invoke(p1: Float): Float = scrollBy(p1)
}
