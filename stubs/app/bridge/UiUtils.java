// Stand-in for the AdColony SDK's UI helpers (app/bridge/ViewActionHandler): runs on the main
// thread, parses a colour ("#rrggbb" or "#aarrggbb"; black when it can't).
package app.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class UiUtils {
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
