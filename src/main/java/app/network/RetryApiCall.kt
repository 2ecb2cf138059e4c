package app.network

import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.Response
import vo.c_2

/**
 * Retries the call once when it times out.
 */
suspend fun <T : Any> retryApiCall(
    apiCall: suspend () -> Response<T>
): Result<T> {
    val maxRetries = 1
    // Runs at most two attempts; only a socket timeout falls through to the next attempt, every
    // other outcome returns.
    repeat(maxRetries + 1) { attempt ->
        try {
            val response = apiCall()
            return if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    SuccessResult(body)
                } else {
                    ErrorResult(
                        1400,
                        Exception(response.message())
                    )
                }
            } else {
                // Non-2xx responses use code 1400 and keep the HTTP status and any numeric
                // Retry-After seconds; a non-numeric value becomes null.
                ErrorResult(
                    1400,
                    Exception(response.message()),
                    response.code(),
                    response.headers()["retry-after"]?.toLongOrNull()
                )
            }
        } catch (exception: SocketTimeoutException) {
            c_2.a.g(exception)
            // A timeout on the last attempt returns 1500; earlier timeouts loop again.
            if (attempt == maxRetries) {
                return ErrorResult(1500, exception)
            }
        } catch (exception: UnknownHostException) {
            // Host lookup and TLS failures share code 1600 and are not retried.
            c_2.a.c(exception)
            return ErrorResult(1600, exception)
        } catch (exception: SSLException) {
            c_2.a.c(exception)
            return ErrorResult(1600, exception)
        } catch (exception: ConnectException) {
            // A refused connection gets 1500 like a timeout but is not retried.
            c_2.a.c(exception)
            return ErrorResult(1500, exception)
        } catch (exception: Exception) {
            c_2.a.g(exception)
            return ErrorResult(1400, exception)
        }
    }
    // Only reached if the loop ends without returning, which the branches above never allow.
    c_2.a.g(Exception("Unable to execute api call"))
    return ErrorResult(0, Exception("Unable to execute api call"))
}
