package app.network;

import java.util.concurrent.TimeUnit;

import jl.b0_2;
import jl.c0_2;
import jl.d0_2;
import jl.m0_2;
import jl.s0_2;

/**
 * Doubles the connect, read and write timeouts for enhance requests only; other requests pass
 * through unchanged.
 */
public final class TimeoutInterceptor implements d0_2 {
    @Override
    public final s0_2 intercept(c0_2 chain) {
        ol.f_2 realChain = (ol.f_2) chain;
        m0_2 request = realChain.e;
        b0_2 url = request.a;
        // Substring match, so any path containing these segments qualifies; the second test is
        // already covered by the first.
        if (qk.m_2.D0(url.b(), "api/enhance/v2", false) || qk.m_2.D0(url.b(), "api/enhance/v2/pro", false)) {
            vo.a_2 logger = vo.c_2.a;
            logger.j("LogService");
            logger.a("Update timeout for enhance image");
            // Doubles the chain's current timeout in milliseconds, so a 30000 ms timeout becomes
            // 60000 ms for each phase.
            int doubledTimeout = realChain.f * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            yc.g_2.i(unit, "unit");
            // Timeouts can only be changed in an application interceptor, so a chain carrying a
            // connection fails here.
            if (realChain.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            long timeout = doubledTimeout;
            ol.f_2 connectChain = ol.f_2.a(realChain, 0, null, null, kl.b_2.b("connectTimeout", timeout, unit), 0, 0, 55);
            if (connectChain.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            ol.f_2 readChain = ol.f_2.a(connectChain, 0, null, null, 0, kl.b_2.b("readTimeout", timeout, unit), 0, 47);
            if (readChain.d != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            return ol.f_2.a(readChain, 0, null, null, 0, 0, kl.b_2.b("writeTimeout", timeout, unit), 31).b(request);
        }
        return realChain.b(request);
    }
}
