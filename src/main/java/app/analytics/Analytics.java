/*
 * Lazily creates a single FirebaseAnalytics instance for the process using double-checked locking,
 * so the lock is taken only while the instance is still unset.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import appcore.AppInstance;

import kotlin.jvm.internal.Intrinsics;

public abstract class Analytics {

    public static volatile FirebaseAnalytics analytics = null;
    public static final Object lock = new Object();

    public static FirebaseAnalytics getAnalytics() {
        if (analytics == null) {
            synchronized (lock) {
                if (analytics == null) {
                    final AppInstance app = AppInstance.get();

                    // The application context is read on the next line, so the app instance must
                    // be initialized before it.
                    app.ensureInitialized();

                    analytics = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }

        final FirebaseAnalytics result = analytics;
        Intrinsics.checkNotNull(result);
        return result;
    }

}
