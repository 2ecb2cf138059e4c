/*
 * Builds the log text for the end of a fling from the shared distance and velocity refs, which are
 * read only when invoke is called.
 */
package app.lazy.fling

import kotlin.jvm.internal.Ref

internal class FlingFinishedMessage(
    private val distance: Ref.FloatRef,
    private val finalVelocity: Ref.FloatRef,
    private val kind: Int
) : (() -> String) {
    /**
     * Kind 0 reads as a decay fling; every other value reads as a spring fling.
     */
    override fun invoke(): String = when (kind) {
        0 -> "Decay fling finished. Distance: " + distance.element + ". Final vel: " + finalVelocity.element
        else -> "Spring fling finished. Distance: " + distance.element + ". Final vel: " + finalVelocity.element
    }
}
