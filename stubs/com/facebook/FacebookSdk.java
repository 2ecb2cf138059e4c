package com.facebook;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's entry point (the SDK isn't served), with the members the copied
 * app/settings/AppSettings calls: the application context (a()), the app id (b(), none configured
 * here), the SDK executor (c()) and whether a logging behaviour is enabled (h; none is).
 */
public final class FacebookSdk {
    public static final FacebookSdk a = new FacebookSdk();
    public static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });
    public static String applicationId;

    private FacebookSdk() {}

    public static Context a() {
        return appcontext.AppContext.get();
    }

    /**
     * Gives null until applicationId is set, with no initialization check, whereas the Facebook
     * SDK throws from this getter before it is initialized.
     */
    public static String b() {
        return applicationId;
    }

    public static Executor c() {
        return EXECUTOR;
    }

    public static boolean h(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            return loggingBehaviors.contains(behavior);
        }
    }
}
