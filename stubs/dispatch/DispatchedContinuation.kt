// Stand-in for kotlinx-coroutines' internal DispatchedContinuation as app/factory/LazyFactory's
// yieldToDispatcher hands it to a dispatcher: the continuation, the dispatcher that runs it, the
// state it resumes with and its resume mode. Those kotlinx makes itself are not of this class.
package dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class DispatchedContinuation(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<Any?>) : Runnable {
    @JvmField
    var state: Any? = null
    @JvmField
    var resumeMode = 0

    /**
     * resumeMode is ignored and state always goes in as a success; kotlinx also resumes failures
     * and cancellations here.
     */
    override fun run() {
        continuation.resumeWith(Result.success(state))
    }

    /** Reports a failure of the coroutine machinery to the context's exception handler. */
    @OptIn(InternalCoroutinesApi::class)
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        val cause = exception ?: finallyException ?: return
        handleCoroutineException(continuation.context, IllegalStateException("Fatal exception in coroutines machinery for $this", cause))
    }
}
