// Stand-in for the AdColony SDK's viewability check (app/bridge/DispatchTask posts it): records
// whether the container shows on screen.
package app.bridge;

import android.graphics.Rect;

public class ViewabilityCheck implements Runnable {
    public final AdContainer container;
    public final boolean advanced;
    public final int kind;
    public boolean visible;

    public ViewabilityCheck(AdContainer container, boolean advanced, int kind) {
        this.container = container;
        this.advanced = advanced;
        this.kind = kind;
    }

    @Override
    public void run() {
        visible = container.isShown() && container.getGlobalVisibleRect(new Rect());
    }
}
