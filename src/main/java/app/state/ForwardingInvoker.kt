/*
 * Wraps two callbacks as a one-argument function. Its kind field picks what invoke does. Kind 0
 * draws each id from ColorPickerItemView.nextId while holding ColorPickerItemView.lock, so callers
 * that share that lock get distinct ids.
 */
package app.state

import kotlin.jvm.internal.Lambda

// Kind 0 creates a new entry with a fresh id; the other kinds pass the state to both callbacks.
class ForwardingInvoker(
    val first: Function1<Any?, Any?>,
    val second: Function1<Any?, Any?>,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * first always runs before second, and kinds 1, 2 and all others take the same path.
     */
    fun notifyBoth(state: Any) {
        when (kind) {
            1 -> {
                first.invoke(state)
                second.invoke(state)
            }
            2 -> {
                first.invoke(state)
                second.invoke(state)
            }
            else -> {
                first.invoke(state)
                second.invoke(state)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be an InvalidSet, or this cast throws.
                val invalid = p1 as InvalidSet
                val id = synchronized(ColorPickerItemView.lock) { ColorPickerItemView.nextId++ }
                return AutoScrollContinuation(id, invalid, first, second) as Any?
            }
            1 -> {
                // A null argument throws here through !!, before either callback runs.
                notifyBoth(p1!!)
                return Unit
            }
            2 -> {
                notifyBoth(p1!!)
                return Unit
            }
            else -> {
                notifyBoth(p1!!)
                return Unit
            }
        }
    }
}
