/*
 * A singleton ConscryptHostnameVerifier that forwards each check to HttpsURLConnection's current
 * default verifier. The verifier is looked up at call time, so a later change of the default takes
 * effect.
 */
package security;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    /** Checks the host name as the platform's default hostname verifier does. */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
