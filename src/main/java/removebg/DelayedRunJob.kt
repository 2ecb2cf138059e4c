/*
 * Waits one second, then passes the error result to the view model's handleResult.
 */
package removebg

import app.result.ErrorResult
import kotlinx.coroutines.delay

class DelayedRunJob(
    val owner: RemovingBackgroundViewModel,
    val request: ErrorResult<*>,
) {
    suspend fun run() {
        delay(1000)
        owner.handleResult(request)
    }
}
