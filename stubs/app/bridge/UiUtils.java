// Stand-in for the AdColony SDK's UI helpers (app/bridge/ViewActionHandler): runs on the main
// thread, parses a colour ("#rrggbb" or "#aarrggbb"; black when it can't), and reads a view's bounds,
// visibility and font family from its message, as the view holders and their commands share them.
package app.bridge;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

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

    /** The message's bounds: width and height, placed at x, y. */
    public static FrameLayout.LayoutParams bounds(JsonMessage p) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(p.getInt("width"), p.getInt("height"));
        params.setMargins(p.getInt("x"), p.getInt("y"), 0, 0);
        return params;
    }

    /** VISIBLE when the message says visible, else INVISIBLE. */
    public static int visibility(JsonMessage p) {
        return p.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE;
    }

    private static final Typeface[] FAMILIES = {Typeface.DEFAULT, Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};

    /** The font family by its index (default, serif, sans serif, monospace); null outside 0 to 3. */
    public static Typeface fontFamily(int index) {
        return index >= 0 && index < FAMILIES.length ? FAMILIES[index] : null;
    }
}
