/*
 * Runs one Retrofit call and folds every outcome into a Result: a 2xx response with a body becomes
 * a SuccessResult, and anything else becomes an ErrorResult.
 */
package app.network

import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import retrofit2.Response
import vo.c_2

suspend fun <T : Any> safeApiCall(
    apiCall: suspend () -> Response<T>
): Result<T> {
    return try {
        val response = apiCall()
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response with no body, such as a 204, still ends as an ErrorResult carrying
            // that code.
            if (body != null) {
                SuccessResult(body)
            } else {
                ErrorResult(
                    response.code(),
                    Exception(response.message())
                )
            }
        } else {
            ErrorResult(
                response.code(),
                Exception(response.message())
            )
        }
    } catch (e: Exception) {
        c_2.a.j("LogService")
        c_2.a.a("end api call ${System.currentTimeMillis()}")
        c_2.a.g(e)
        // Code 0 marks failures where no HTTP status exists, for example a timeout or a body that
        // fails to parse.
        ErrorResult(0, e)
    }
}
