package app.refresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class RefreshCollector(val store: CacheStore, scope: CoroutineScope) : FlowCollector<Unit> {
    /**
     * Each upstream emission runs one refresh and holds the upstream suspended until it finishes,
     * so emissions are handled one at a time.
     */
    override suspend fun emit(value: Unit) {
        runRefresh()
    }

    suspend fun runRefresh() {
        val state = store.state
        // Reads the current mode and applies the configured settings while holding the state lock
        state.mutex.withLock {
            val snapshot = state.snapshot
            snapshot.modes.current()
            snapshot.apply(store.config.value.settings)
        }
    }
}
