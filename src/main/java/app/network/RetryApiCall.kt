package app.network

import app.result.ErrorResult
import app.result.Result
import java.net.SocketTimeoutException
import removebg.RemoveBackgroundWaitJob

/**
 * Runs the remove-background upload through [safeApiCall]; a socket timeout on the first try is
 * retried once, and the second result stands.
 */
suspend fun RetryApiCall(job: RemoveBackgroundWaitJob): Result<Any> {
    val first = am.ViewFinder.safeApiCall { job.run() }
    if (first is ErrorResult && first.exception is SocketTimeoutException) {
        return am.ViewFinder.safeApiCall { job.run() }
    }
    return first
}
