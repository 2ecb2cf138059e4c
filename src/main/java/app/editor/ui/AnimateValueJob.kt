/*
 * Runs an animation on animatable and returns a g_2 pairing the end state with an end reason. It
 * stores the converted initial velocity and the animation's target on animatable, copies its state
 * into a j_2, and passes that to tb.g_2.d with a kind-0 ViewAnimationAction. That action sets the
 * shared x_2 flag, which picks the end reason. The same three resets of animatable run whether the
 * job completes or is cancelled.
 */
package app.editor.ui

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.x_2
import app.editor.ui.d_2
import app.editor.ui.e_2
import app.editor.ui.g_2
import app.editor.ui.j_2
import app.editor.ui.n_2

internal suspend fun animateValueJob(
    animatable: d_2,
    initialVelocity: Any?,
    animation: e_2,
    startTimeNanos: Long,
    block: ((Any?) -> Any?)?
): g_2 {
    try {
        val internalState = animatable.c
        val velocityVector = animatable.a.a.invoke(initialVelocity) as n_2
        internalState.c = velocityVector
        val targetValue = animation.g()
        animatable.e.e(targetValue)
        animatable.d.e(true)

        val current = animatable.c
        val endState = j_2(current.a, current.value, tb.g_2.q(current.c), current.d, Long.MIN_VALUE, current.f)
        val clampingNeeded = x_2()
        val frameAction = ViewAnimationAction(animatable, endState, block, clampingNeeded, 0)
        tb.g_2.d(endState, animation, startTimeNanos, frameAction)

        // 1 when the value had to be clamped to its bounds, 2 when the animation ran to its end
        val endReason = if (!clampingNeeded.a) 2 else 1
        val state = animatable.c
        state.c.d()
        state.d = Long.MIN_VALUE
        animatable.d.e(false)
        return g_2(endState, endReason)
    } catch (e: CancellationException) {
        val state = animatable.c
        state.c.d()
        state.d = Long.MIN_VALUE
        animatable.d.e(false)
        throw e
    }
}
