package network.calls

import bi.Function1

internal class CallCancelHandler constructor(
    private val call: NetworkCall<*>,
    private val kind: Int
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
