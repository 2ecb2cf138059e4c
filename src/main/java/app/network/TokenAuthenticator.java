/*
 * OkHttp calls authenticate when a response asks for credentials. The request to retry comes from
 * an AuthorizedRequestBuilder made from this authenticator and that response, and a null result
 * tells OkHttp not to retry.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {
    public final JwtTokenProvider jwtProvider;

    public TokenAuthenticator(JwtTokenProvider jwtProvider) {
        this.jwtProvider = jwtProvider;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs the token refresh block synchronously and returns the retried request
        return new AuthorizedRequestBuilder(this, response).build();
    }
}
