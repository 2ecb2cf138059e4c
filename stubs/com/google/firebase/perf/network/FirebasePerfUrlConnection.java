// Stand-in for Firebase Performance's URL-connection instrumentation (not served): there is no
// Performance Monitoring here, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    /**
     * Hands back the same connection, whereas Firebase Performance wraps HTTP and HTTPS
     * connections so that their requests are recorded.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
