/*
 * Builds a short-lived HS256 JSON Web Token and returns it with its expiry time in milliseconds.
 * The clock comes from the store's value when it has one, else from the device clock. The lifetime
 * comes from the RemoteConfigManager fetch config, and the signing key from a KEY_API_KEY lookup,
 * with the api_key resource as fallback. Any failure is caught and reported as a null result.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import app.core.RemoteConfigManager;
import app.model.AuthToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvelio.app.valvotec.R;

public final class JwtTokenProvider {
    public final ye.a_2 tokenStore;
    public final Context context;

    public JwtTokenProvider(ye.a_2 tokenStore, Application context) {
        this.tokenStore = tokenStore;
        this.context = context;
    }

    public final AuthToken generateToken() {
        long nowMillis;
        try {
            ye.a_2 store = this.tokenStore;
            xe.c_2 currentTime = store.a.a();
            Long currentMillis = null;
            if (currentTime != null) {
                currentMillis = Long.valueOf(currentTime.a);
            }
            // When the first read gives no value, store.a.c() is called once and the value is read
            // again; if it is still absent, System.currentTimeMillis is used.
            if (currentMillis == null) {
                store.a.c();
            }
            xe.c_2 syncedTime = store.a.a();
            Long syncedMillis = null;
            if (syncedTime != null) {
                syncedMillis = Long.valueOf(syncedTime.a);
            }
            if (syncedMillis != null) {
                nowMillis = syncedMillis.longValue();
            } else {
                nowMillis = System.currentTimeMillis();
            }
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
            Integer jwtDurationInMinutes = remoteConfigManager.getFetchConfig().getJwtDurationInMinutes();
            // The lifetime defaults to 5 minutes; a configured 10 adds 10 * 60000 = 600000 ms to
            // nowMillis.
            long expiresAt = (jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5) * 60000L + nowMillis;
            String apiKey = yc.g_2.E().d("KEY_API_KEY");
            // A blank lookup result counts as absent and falls back to the bundled api_key string.
            if (StringsKt.isBlank(apiKey)) {
                apiKey = null;
            }
            if (apiKey == null) {
                apiKey = this.context.getString(R.string.api_key);
                Intrinsics.checkNotNullExpressionValue(apiKey, "getString(...)");
            }
            String jwt = Jwts.builder().setSubject("ignore").claim("platform", "android").claim("version", "4.0.3").setExpiration(new Date(expiresAt)).signWith(SignatureAlgorithm.HS256, apiKey).compact();
            Intrinsics.checkNotNull(jwt);
            return new AuthToken(jwt, expiresAt);
        } catch (Exception e) {
            // Any exception is handed to vo.c_2.a.g and becomes null, which AuthHeaderInterceptor
            // answers by sending the request without a token.
            vo.c_2.a.g(e);
            return null;
        }
    }
}
