// Stand-ins for Compose animation-core's Animatable (d_2), Animation (e_2), AnimationResult (g_2),
// AnimationScope (h_2), AnimationState (j_2), AnimationVector (n_2) and TwoWayConverter
// (AnimationConverter) under the minified names app/editor/ui/AnimateValueJob and
// EditorThumbnailAction use; the real ones keep these members internal or private. Only the members
// those files call.
package app.editor.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** TwoWayConverter: a turns a value into its vector, b a vector back into a value. */
class AnimationConverter(@JvmField val a: (Any?) -> Any?, @JvmField val b: (Any?) -> Any?)

/** AnimationVector: the components; d() resets them to zero. */
class n_2(@JvmField val values: FloatArray) {
    fun d() {
        values.fill(0f)
    }
}

/** Animation: g() is its target value; its value and velocity at a play time, and whether it has ended by then. */
interface e_2 {
    fun g(): Any?
    fun valueAt(playTimeNanos: Long): Any?
    fun velocityVectorAt(playTimeNanos: Long): n_2
    fun isFinishedAt(playTimeNanos: Long): Boolean
}

/**
 * AnimationState: a its converter, b its value state, c the velocity vector, d the last frame time,
 * e the finished time and f whether it runs.
 */
class j_2(
    @JvmField val a: AnimationConverter,
    initialValue: Any?,
    @JvmField var c: n_2,
    @JvmField var d: Long,
    @JvmField var e: Long,
    @JvmField var f: Boolean,
) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(initialValue)

    val value: Any?
        get() = b.value
}

/** AnimationResult: the end state (a) and why it ended (b: 1 a bound was reached, 2 it finished). */
class g_2(@JvmField val a: j_2, @JvmField val b: Int)

/** AnimationScope: a() cancels the animation, b() is its value, c() its velocity as a value. */
class h_2(
    private val converter: AnimationConverter,
    private val animation: e_2,
    @JvmField val startTimeNanos: Long,
    initialValue: Any?,
    initialVelocity: n_2,
) {
    @JvmField var value: Any? = initialValue
    @JvmField var velocityVector: n_2 = initialVelocity
    @JvmField var lastFrameTimeNanos: Long = startTimeNanos
    @JvmField var finishedTimeNanos: Long = Long.MIN_VALUE
    @JvmField var isRunning: Boolean = true

    fun a() {
        isRunning = false
    }

    fun b(): Any? = value

    fun c(): Any? = converter.b(velocityVector)

    /** Moves to the frame at [frameTimeNanos]: value and velocity at its play time; ends when the animation has. */
    fun step(frameTimeNanos: Long) {
        // The play time ignores the animator duration scale, which Compose divides it by (a scale
        // of 0 jumps straight to the end).
        val playTimeNanos = frameTimeNanos - startTimeNanos
        lastFrameTimeNanos = frameTimeNanos
        value = animation.valueAt(playTimeNanos)
        velocityVector = animation.velocityVectorAt(playTimeNanos)
        if (animation.isFinishedAt(playTimeNanos)) {
            finishedTimeNanos = frameTimeNanos
            isRunning = false
        }
    }
}

/**
 * Animatable: a its converter, c its state, d whether it runs, e its target value; the bounds (as
 * vectors, null when unbounded) clamp its value.
 */
class d_2(
    initialValue: Any?,
    @JvmField val a: AnimationConverter,
    private val lowerBound: n_2? = null,
    private val upperBound: n_2? = null,
) {
    @JvmField val c: j_2 = j_2(a, initialValue, zero(a.a(initialValue) as n_2), Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val d: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val e: MutableState<Any?> = mutableStateOf(initialValue)

    companion object {
        private fun zero(vector: n_2): n_2 = n_2(FloatArray(vector.values.size))

        /** The value held within the animatable's bounds: the value itself when it is inside them. */
        @JvmStatic
        fun a(animatable: d_2, value: Any?): Any? {
            val lower = animatable.lowerBound
            val upper = animatable.upperBound
            if (lower == null && upper == null) return value
            val vector = animatable.a.a(value) as n_2
            val clamped = n_2(vector.values.copyOf())
            for (i in clamped.values.indices) {
                if (lower != null && clamped.values[i] < lower.values[i]) clamped.values[i] = lower.values[i]
                if (upper != null && clamped.values[i] > upper.values[i]) clamped.values[i] = upper.values[i]
            }
            return if (clamped.values.contentEquals(vector.values)) value else animatable.a.b(clamped)
        }
    }
}
