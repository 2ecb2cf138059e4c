package app.state

/**
 * Stand-in for Compose runtime's ObserverHandle, which the copied app/state/Unregisterer
 * implements: removes an observer that was registered.
 */
interface Unregisterable {
    fun unregister()
}
