/*
 * Completes a suspended coroutine from an enqueued network call's response or failure. The kind
 * decides whether a response becomes a result or an exception.
 */
package network.calls

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// kind 0 resumes with a non-null body, kind 1 with a nullable body, any other kind with the whole response
internal class CallResumeCallback(
    continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : CallCallback<Any> {
    private val continuation: CancellableContinuation<Any?> = continuation

    override fun onResponse(call: NetworkCall<Any>, response: NetworkResponse<Any>) {
        when (kind) {
            0 -> {
                // An unsuccessful response, whether kind 0 or kind 1, resumes with an
                // HttpException that wraps the response.
                if (response.raw.isSuccessful) {
                    val body = response.body
                    if (body == null) {
                        // A successful but empty body is an error in kind 0. The request's
                        // Invocation tag names the declaring class and method for the message, and
                        // !! throws if the request carries no such tag.
                        val invocation =
                            Invocation::class.java.cast(call.request().tag(Invocation::class.java))!!
                        val method = invocation.method()
                        val className = method.declaringClass.name
                        val methodName = method.name
                        val e = KotlinNullPointerException(
                            "Response from $className.$methodName was null but response body type was declared as non-null"
                        )
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }
            // Kind 1 lets a null body through as a null result.
            1 -> {
                if (response.raw.isSuccessful) {
                    continuation.resume(response.body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }
            else -> continuation.resume(response)
        }
    }

    /**
     * A transport failure resumes with the thrown error whatever the kind.
     */
    override fun onFailure(call: NetworkCall<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
