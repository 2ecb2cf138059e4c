/*
 * Adapts a call into a suspend function that resumes with the non-null response body. The call is
 * enqueued inside a cancellable coroutine, and cancelling that coroutine cancels the call.
 */
package network.calls

import com.bumptech.glide.suspendAndThrow
import okhttp3.Call.Factory as CallFactory
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AwaitCallAdapter<out T : Any>(
    requestFactory: RequestFactory,
    callFactory: CallFactory,
    converter: ResponseConverter,
    private val delegate: CallInvoker
) : BaseCallAdapter<T>(requestFactory, callFactory, converter) {

    override fun adapt(rawCall: RawCall, args: Array<*>): Any? {
        val call = delegate.createCall(rawCall) as NetworkCall<Any>
        // A suspend function receives its continuation as its last argument, so args must not be
        // empty.
        val continuation = args.last() as Continuation<Any?>

        return try {
            suspend {
                suspendCancellableCoroutine<Any?> { cont ->
                    cont.invokeOnCancellation(CallCancelHandler(call, 0))
                    call.enqueue(CallResumeCallback(cont, 0))
                }
            }.startCoroutineUninterceptedOrReturn(continuation)
        } catch (e: Exception) {
            // Exceptions thrown while starting are handed to suspendAndThrow with the same
            // continuation instead of escaping adapt.
            suspendAndThrow(e, continuation)
        }
    }
}
