/*
 * Adds headers to outgoing OkHttp requests. A request with no Authorization header whose URL
 * contains the base_endpoint string gets a Bearer token: a new one from JwtTokenProvider when the
 * stored expiry is less than a minute away, otherwise the token kept in preferences. A new token
 * and its expiry are saved under ACCESS_TOKEN and ACCESS_TOKEN_EXPIRED_AT so later requests reuse
 * them. Requests that reach the last step also get X-PURCHASE-TOKEN from the snap_edit
 * preferences.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;

import appcontext.AppContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

import app.model.AuthToken;

import prefs.PrefsUtils;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;

public final class AuthHeaderInterceptor implements Interceptor {
    public final Context context;
    public final JwtTokenProvider jwtProvider;

    public AuthHeaderInterceptor(JwtTokenProvider jwtProvider, Application context) {
        this.jwtProvider = jwtProvider;
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        boolean missingAuthorization;
        boolean tokenExpiring;
        String accessToken;
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        request.getClass();
        Request.Builder builder = request.newBuilder();
        String authorization = request.header("Authorization");
        // An empty header counts as missing, so a caller-supplied Authorization is left alone only
        // when it has text.
        if (authorization == null || authorization.length() == 0) {
            missingAuthorization = true;
        } else {
            missingAuthorization = false;
        }
        if (missingAuthorization) {
            String url = request.url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            String string = context.getString(R.string.base_endpoint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // This is a case-sensitive substring test on the whole URL; other URLs get no
            // Authorization header.
            if (StringsKt.contains(url, string, false)) {
                long expiredAt = PrefsUtils.getLong(PrefsUtils.getApplication(), "ACCESS_TOKEN_EXPIRED_AT");
                // Refresh when the stored token expires within the next minute
                if (expiredAt - Calendar.getInstance().getTimeInMillis() < 60000) {
                    // For example, an expiry 30000 ms ahead gives 30000 < 60000 and a new token,
                    // and an expiry already past gives a negative difference and also a new token.
                    tokenExpiring = true;
                } else {
                    tokenExpiring = false;
                }
                if (tokenExpiring) {
                    AuthToken generateToken = jwtProvider.generateToken();
                    if (generateToken == null) {
                        // Without a token the original request goes out unchanged, so this path
                        // also skips X-PURCHASE-TOKEN.
                        return realChain.proceed(request);
                    }
                    String token = generateToken.token;
                    builder.addHeader("Authorization", "Bearer " + token);
                    PrefsUtils.putString(PrefsUtils.getApplication(), "ACCESS_TOKEN", token);
                    PrefsUtils.putLong(generateToken.expiredAt, PrefsUtils.getApplication(), "ACCESS_TOKEN_EXPIRED_AT");
                } else {
                    String storedToken = PrefsUtils.getString(PrefsUtils.getApplication(), "ACCESS_TOKEN");
                    if (storedToken == null) {
                        // A missing stored token still yields a header, "Bearer " with nothing
                        // after it.
                        accessToken = "";
                    } else {
                        accessToken = storedToken;
                    }
                    builder.addHeader("Authorization", "Bearer ".concat(accessToken));
                }
            }
        }
        ValvoTecApplication valvoTecApplication = ValvoTecApplication.instance;
        String purchaseToken = AppContext.get().getSharedPreferences("snap_edit", 0).getString("PURCHASE_TOKEN", null);
        if (purchaseToken == null) {
            purchaseToken = "";
        }
        // The header is added even when its value is empty.
        builder.addHeader("X-PURCHASE-TOKEN", purchaseToken);
        return realChain.proceed(builder.build());
    }
}
