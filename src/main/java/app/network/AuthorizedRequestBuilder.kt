package app.network

import okhttp3.Request
import okhttp3.Response
import sk.c0_2

/**
 * Builds a copy of the request behind the given response with a fresh bearer token, or null when
 * no token can be had.
 */
class AuthorizedRequestBuilder(
    private val session: TokenAuthenticator,
    private val response: Response,
) {

    fun build(): Request? {
        session.jwtProvider.jwtSource.jwtClient.getJwt()
        val token = session.jwtProvider.getToken() ?: return null
        c0_2.D0(
            c0_2.a0(),
            "ACCESS_TOKEN",
            token.token
        )
        c0_2.C0(
            token.expiredAt,
            c0_2.a0(),
            "ACCESS_TOKEN_EXPIRED_AT"
        )
        val request = response.request

        val requestBuilder = request.newBuilder()
        // Removing first keeps the retried request from carrying both the old and new
        // Authorization values.
        requestBuilder.removeHeader("Authorization")
        requestBuilder.addHeader("Authorization", "Bearer ${token.token}")
        return requestBuilder.build()
    }
}
