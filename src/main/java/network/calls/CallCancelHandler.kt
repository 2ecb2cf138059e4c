/*
 * Coroutine cancellation handler that cancels the wrapped network call whatever the cause.
 */
package network.calls

internal class CallCancelHandler constructor(
    private val call: NetworkCall<*>,
    private val kind: Int
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
