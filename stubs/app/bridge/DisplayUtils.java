// Stand-in for the AdColony SDK's display sizes (app/bridge/DispatchTask): the whole screen and
// the usable screen, both the display's size here.
package app.bridge;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    public static Rect getMaxRect() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static Rect getRect() {
        return getMaxRect();
    }
}
