/*
 * Adapts a call either into the delegate's call object or into a suspend function that resumes
 * with the whole response, depending on kind.
 */
package network.calls

import com.bumptech.glide.suspendAndThrow
import okhttp3.Call.Factory as CallFactory
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendCallAdapter<out T : Any>(
    requestFactory: RequestFactory,
    callFactory: CallFactory,
    converter: ResponseConverter,
    private val delegate: CallInvoker,
    private val kind: Int
) : BaseCallAdapter<T>(requestFactory, callFactory, converter) {

    // kind 0 hands back the adapted call; any other kind suspends until the whole response arrives
    override fun adapt(rawCall: RawCall, args: Array<*>): Any? {
        return when (kind) {
            0 -> delegate.createCall(rawCall)
            else -> {
                // The call is enqueued inside a cancellable coroutine, and cancelling that
                // coroutine cancels the call. CallResumeCallback kind 2 resumes with the full
                // response even when it is unsuccessful, so no HttpException is raised.
                val call = delegate.createCall(rawCall) as NetworkCall<Any>
                // The suspend function's continuation arrives as the last argument, so args must
                // not be empty here.
                val continuation = args.last() as Continuation<Any?>
                try {
                    suspend {
                        suspendCancellableCoroutine<Any?> { cont ->
                            cont.invokeOnCancellation(CallCancelHandler(call, 2))
                            call.enqueue(CallResumeCallback(cont, 2))
                        }
                    }.startCoroutineUninterceptedOrReturn(continuation)
                } catch (ex: Exception) {
                    // Exceptions thrown while starting go to suspendAndThrow with the caller's
                    // continuation instead of escaping adapt.
                    suspendAndThrow(ex, continuation)
                }
            }
        }
    }
}
