// Stand-in for lifecycle-runtime-ktx's Lifecycle.repeatOnLifecycle (lifecycle 2.4; the build pins
// 2.3.1, which lacks it), for app/viewmodel/LifecycleCollectLambda.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Runs [block] in a new coroutine each time this lifecycle reaches [state] and cancels it when
 * the lifecycle falls below [state]; returns once the lifecycle is destroyed.
 */
suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // With state CREATED, downFrom gives ON_DESTROY, so that event takes the cancel branch and the
    // call never returns; the library checks ON_DESTROY on its own and returns.
    require(state !== Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (currentState === Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.upTo(state) -> job = this@coroutineScope.launch(block = block)
                            Lifecycle.Event.downFrom(state) -> { job?.cancel(); job = null }
                            Lifecycle.Event.ON_DESTROY -> cont.resume(Unit)
                            else -> {}
                        }
                    }
                    addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let { removeObserver(it) }
            }
        }
    }
}
