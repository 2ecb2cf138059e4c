/*
 * Builds the log text for a fling's decision, from its velocity, item and target index.
 */
package app.lazy.fling

internal class FlingLogMessage(
    private val velocity: Float,
    private val item: ItemInfo,
    private val target: Int,
    private val kind: Int
) : (() -> String) {
    /**
     * 0 skips the fling and 1 skips the decay; 2 runs a decay; every other value runs a spring.
     */
    override fun invoke(): String = when (kind) {
        0 -> "Skipping fling: already at target. vel:" + velocity + ", initial item: " + item + ", target: " + target
        1 -> "Skipping decay: already at target. vel:" + velocity + ", current item: " + item + ", target: " + target
        2 -> "Performing decay fling. vel:" + velocity + ", current item: " + item + ", target: " + target
        else -> "Performing spring. vel:" + velocity + ", initial item: " + item + ", target: " + target
    }
}
