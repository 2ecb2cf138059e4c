// Stand-in for the AdColony SDK's main-thread scheduler (app/bridge/DispatchTask, androidx/activity/f_2).
package app.bridge;

import android.os.Handler;
import android.os.Looper;

public final class Scheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }
}
