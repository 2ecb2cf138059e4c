// Stand-in for Compose animation-core's top-level functions under a minified name: spring() with its
// default damping, stiffness and threshold (J; app/content/DragDeltaLambda animates a scroll with it,
// builds the real spec); and, over the app/editor/ui stand-ins (AnimationCore.kt) that
// app/editor/ui/AnimateValueJob runs an animation with, a vector's copy (q), animate (d) and
// updateState (O).
package tb

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos
import app.editor.ui.e_2
import app.editor.ui.h_2
import app.editor.ui.j_2
import app.editor.ui.n_2

object g_2 {
    @JvmStatic
    fun J(): AnimationSpec<Float> = spring()

    /** A copy of the vector. */
    @JvmStatic
    fun q(vector: n_2): n_2 = n_2(vector.values.copyOf())

    /**
     * Runs [animation] frame by frame until it ends or [block] cancels it: each frame moves the
     * scope to the frame's play time, writes it into [state] and hands it to [block]. A start time
     * of Long.MIN_VALUE starts at the first frame.
     */
    suspend fun d(state: j_2, animation: e_2, startTimeNanos: Long, block: (h_2) -> Any?) {
        var scope: h_2? = if (startTimeNanos == Long.MIN_VALUE) null else newScope(state, animation, startTimeNanos)
        while (scope == null || scope.isRunning) {
            scope = withFrameNanos { frameTimeNanos ->
                val current = scope ?: newScope(state, animation, frameTimeNanos)
                // Play time here ignores the motion duration scale, unlike Compose's animate,
                // which scales it by the coroutine context's duration scale.
                current.step(frameTimeNanos)
                O(current, state)
                block(current)
                current
            }
        }
    }

    private fun newScope(state: j_2, animation: e_2, startTimeNanos: Long): h_2 =
        h_2(state.a, animation, startTimeNanos, animation.valueAt(0L), animation.velocityVectorAt(0L))

    /** Writes the scope's value, velocity, frame times and running flag into [state]. */
    @JvmStatic
    fun O(scope: h_2, state: j_2) {
        state.b.value = scope.b()
        state.c = q(scope.velocityVector)
        state.e = scope.finishedTimeNanos
        state.d = scope.lastFrameTimeNanos
        state.f = scope.isRunning
    }
}
