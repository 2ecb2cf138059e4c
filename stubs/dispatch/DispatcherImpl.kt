package dispatch

import kotlinx.coroutines.CompletableDeferred

/**
 * Stand-in for kotlinx.coroutines' CompletableDeferredImpl as the copied DataStore pieces name it:
 * completes the served CompletableDeferred that a waiting caller awaits.
 */
class DispatcherImpl(val deferred: CompletableDeferred<Any?> = CompletableDeferred()) : Dispatcher {
    override fun complete(value: Any?): Boolean = deferred.complete(value)

    override fun completeExceptionally(exception: Throwable): Boolean = deferred.completeExceptionally(exception)
}
