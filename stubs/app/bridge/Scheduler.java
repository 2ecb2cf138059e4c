// Stand-in for the AdColony SDK's main-thread scheduler (app/bridge/DispatchTask).
package app.bridge;

import android.os.Handler;
import android.os.Looper;

public final class Scheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }
}
