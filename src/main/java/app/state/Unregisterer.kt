/*
 * Removes a listener from one of ColorPickerItemView's shared listener collections while holding
 * its lock, and kind decides which collection is used.
 */
package app.state

import kotlin.jvm.internal.Lambda
import shared.Defaults

class Unregisterer(
    val target: Lambda<*>,
    val kind: Int
) : Unregisterable {

    override fun unregister() {
        when (kind) {
            0 -> {
                // Kind 0 expects a two-argument listener, or the cast throws before anything is
                // removed.
                val listener = target as Function2<*, *, *>
                synchronized(ColorPickerItemView.lock) { ColorPickerItemView.twoArgListeners.remove(listener) }
            }
            else -> {
                val listener = target as Function1<*, *>
                synchronized(ColorPickerItemView.lock) { ColorPickerItemView.oneArgListeners.remove(listener) }
                // This runs after the lock is released, and only for one-argument listeners.
                ColorPickerItemView.advance(Defaults.empty)
            }
        }
    }
}
