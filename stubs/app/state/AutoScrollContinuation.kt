package app.state

/**
 * Stand-in for Compose runtime's read-only snapshot that the copied app/state/ForwardingInvoker
 * creates: its id, the ids it treats as invalid, and its read and write observers.
 */
class AutoScrollContinuation(
    val id: Int,
    val invalid: InvalidSet,
    val readObserver: Function1<Any?, Any?>,
    val writeObserver: Function1<Any?, Any?>,
)
