package am

import app.network.safeApiCall
import app.result.Result
import retrofit2.Response

/**
 * Shared helpers that the screens and start-up jobs call.
 */
object ViewFinder {
    /** Runs an API call whose block gives a Retrofit Response, as [safeApiCall] does. */
    @Suppress("UNCHECKED_CAST")
    suspend fun safeApiCall(apiCall: suspend () -> Any?): Result<Any> =
        safeApiCall<Any> { apiCall() as Response<Any> }
}
