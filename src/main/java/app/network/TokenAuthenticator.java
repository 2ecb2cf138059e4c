package app.network;

import jl.b_2;
import jl.m0_2;
import jl.s0_2;
import jl.x0_2;

/**
 * Supplies a fresh request when the server rejects one, by minting a new token through the
 * provider.
 */
public final class TokenAuthenticator implements b_2 {
    public final JwtTokenProvider jwtProvider;

    public TokenAuthenticator(JwtTokenProvider jwtProvider) {
        this.jwtProvider = jwtProvider;
    }

    /**
     * Runs the refresh task synchronously; whatever it returns decides whether the failed request
     * is retried.
     */
    @Override
    public final m0_2 f(x0_2 route, s0_2 response) {
        yc.g_2.i(response, "response");
        // Runs the token refresh block synchronously and returns the retried request
        return (m0_2) sd.i_2.E0(new TokenRefreshTask(this, response, null));
    }
}
