/*
 * For requests whose encoded path contains api/enhance/v2, doubles the chain's connect timeout and
 * applies that value as the connect, read and write timeout before proceeding. All other requests
 * pass through unchanged. It has to run as an application interceptor, because the chain refuses
 * timeout changes once a connection exists.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        HttpUrl url = request.url();
        if (StringsKt.contains(url.encodedPath(), "api/enhance/v2", false) || StringsKt.contains(url.encodedPath(), "api/enhance/v2/pro", false)) {
            vo.a_2 logger = vo.c_2.a;
            logger.j("LogService");
            logger.a("Update timeout for enhance image");
            // Only the connect timeout is the base: 10000 ms gives 20000 ms for all three,
            // whatever the read and write timeouts were.
            int doubledTimeout = realChain.connectTimeoutMillis() * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            // A non-null connection means this is running as a network interceptor, where OkHttp
            // forbids timeout changes, so each step checks before it changes anything.
            if (realChain.connection() != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            long timeout = doubledTimeout;
            Interceptor.Chain connectChain = realChain.withConnectTimeout((int) timeout, unit);
            if (connectChain.connection() != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            Interceptor.Chain readChain = connectChain.withReadTimeout((int) timeout, unit);
            if (readChain.connection() != null) {
                throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor".toString());
            }
            return readChain.withWriteTimeout((int) timeout, unit).proceed(request);
        }
        return realChain.proceed(request);
    }
}
