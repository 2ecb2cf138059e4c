package app.refresh

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in for the store whose refresh the copied app/refresh/RefreshCollector runs (the first
 * commit doesn't hold it): its configuration flow and its state, a lock over a snapshot that
 * applies the configured settings. Only the members the collector reads.
 */
class CacheStore(val config: StateFlow<Config>) {
    val state = State()

    class Config(val settings: Any?)

    class State {
        val mutex = Mutex()
        val snapshot = Snapshot()
    }

    class Snapshot {
        val modes = Modes()
        var settings: Any? = null
            private set

        fun apply(settings: Any?) {
            this.settings = settings
        }
    }

    class Modes {
        var mode: Any? = null

        fun current(): Any? = mode
    }
}
