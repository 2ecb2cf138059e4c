// Stand-in for the AdColony SDK's utilities (app/libinfo/DeferredAction): its worker executor, a
// post to the main thread and an intent start from the application context.
package app.bridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.settings.TypeUtils;

public final class BridgeUtils {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private BridgeUtils() {}

    public static boolean post(Runnable runnable) {
        return new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean launchIntent(Intent intent, boolean newTask) {
        if (TypeUtils.appContext == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            TypeUtils.appContext.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
