// Stand-in for kotlinx-coroutines-android's HandlerContext (its handler is private) as
// reflect/lazy/MultiLambda removes a delayed block from its handler: a dispatcher that posts
// blocks to the handler.
package dispatch

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class HandlerDispatcher(val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A false from post is dropped; kotlinx's HandlerContext then cancels the job and runs the
        // block on Dispatchers.IO.
        handler.post(block)
    }
}
