package shared

import app.state.InvalidSet

/**
 * Stand-in for Compose runtime's empty snapshot lambda that the copied app/state/Unregisterer hands
 * to the global snapshot's advance: does nothing with the invalid ids.
 */
object Defaults {
    @JvmField val empty: (InvalidSet) -> Unit = {}
}
