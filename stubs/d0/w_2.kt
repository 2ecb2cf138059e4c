// Stand-in for Compose material's suspend lambda that closes a drawer (app/content/DispatchLambda
// launches it), in its compiled form: the drawer and the continuation it was made with.
package d0

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class w_2(private val drawer: z_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        drawer.close()
        return Unit
    }
}
