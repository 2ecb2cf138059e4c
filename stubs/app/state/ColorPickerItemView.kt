package app.state

/**
 * Stand-in for Compose runtime's global snapshot state (SnapshotKt) under the name that the copied
 * app/state/ForwardingInvoker and Unregisterer use: the lock, the next snapshot id, the registered
 * apply (two-argument) and write (one-argument) observers, and advancing the global snapshot.
 */
object ColorPickerItemView {
    @JvmField val lock = Any()
    @JvmField var nextId = 1
    @JvmField val twoArgListeners = mutableListOf<Function2<*, *, *>>()
    @JvmField val oneArgListeners = mutableListOf<Function1<*, *>>()

    /** Closes the current global snapshot: takes a new id and hands the ids left open to [block]. */
    fun advance(block: (InvalidSet) -> Unit) {
        // Unlike Compose, applies no changes and notifies none of the registered observers.
        val invalid = synchronized(lock) { InvalidSet(nextId++) }
        block(invalid)
    }
}
