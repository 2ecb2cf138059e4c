// Stand-in for the AdColony SDK's display info (app/bridge/ViewActionHandler): the screen density.
package app.bridge;

import android.content.res.Resources;

public final class AdDisplay {
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
