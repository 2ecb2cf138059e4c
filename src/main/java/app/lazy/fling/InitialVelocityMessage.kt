/*
 * Builds the log text that reports a fling's initial velocity.
 */
package app.lazy.fling

internal class InitialVelocityMessage(
    private val initialVelocity: Float
) : (() -> String) {
    override fun invoke(): String = "initialVelocity: " + initialVelocity
}
