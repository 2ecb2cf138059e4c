/*
 * Builds one log line that lists the current item and the fling's computed values: distance per
 * child, maximum and actual distance, and the index change.
 */
package app.lazy.fling

internal class FlingInfoMessage(
    private val item: ItemInfo,
    private val distancePerChild: Float,
    private val maximumFlingDistance: Float,
    private val flingDistance: Float,
    private val indexDelta: Int
) : (() -> String) {
    override fun invoke(): String =
        "current item: " + item + ", distancePerChild: " + distancePerChild + ", maximumFlingDistance: " + maximumFlingDistance + ", flingDistance: " + flingDistance + ", indexDelta: " + indexDelta
}
