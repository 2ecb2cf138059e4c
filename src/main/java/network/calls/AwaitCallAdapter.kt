package network.calls

import com.bumptech.glide.suspendAndThrow
import jl.CallFactory
import kotlin.coroutines.intrinsics.intercepted
import sh.Continuation
import dispatch.CancellableContinuationImpl

internal class AwaitCallAdapter<out T : Any>(
    requestFactory: RequestFactory,
    callFactory: CallFactory,
    converter: ResponseConverter,
    private val delegate: CallInvoker
) : BaseCallAdapter<T>(requestFactory, callFactory, converter) {

    override fun adapt(rawCall: RawCall, args: Array<*>): Any? {
        val call = delegate.createCall(rawCall) as NetworkCall<Any>
        val continuation = args.last() as Continuation<Any?>

        return try {
            val cont = CancellableContinuationImpl<Any?>(1, continuation.intercepted())
            cont.invokeOnCancellation(CallCancelHandler(call, 0))
            call.enqueue(CallResumeCallback(cont, 0))
            cont.getResult()
        } catch (e: Exception) {
            suspendAndThrow(e, continuation)
        }
    }
}
