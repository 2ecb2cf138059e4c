/*
 * Builds a copy of a failed response's request that carries a freshly generated bearer token,
 * saving that token and its expiry to preferences before the request is made.
 */
package app.network

import okhttp3.Request
import okhttp3.Response
import prefs.PrefsUtils

class AuthorizedRequestBuilder(
    private val session: TokenAuthenticator,
    private val response: Response,
) {

    fun build(): Request? {
        session.jwtProvider.tokenStore.a.c()
        // With no token there is no request: null is returned and nothing is stored.
        val token = session.jwtProvider.generateToken() ?: return null
        PrefsUtils.putString(
            PrefsUtils.getApplication(),
            "ACCESS_TOKEN",
            token.token
        )
        PrefsUtils.putLong(
            token.expiredAt,
            PrefsUtils.getApplication(),
            "ACCESS_TOKEN_EXPIRED_AT"
        )
        val request = response.request

        val requestBuilder = request.newBuilder()
        // Removing first keeps exactly one Authorization header, since addHeader on its own would
        // append a second one.
        requestBuilder.removeHeader("Authorization")
        requestBuilder.addHeader("Authorization", "Bearer ${token.token}")
        return requestBuilder.build()
    }
}
