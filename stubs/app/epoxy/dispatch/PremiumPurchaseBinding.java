package app.epoxy.dispatch;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for Epoxy paging's PagedListModelCache under the name that the copied
 * app/epoxy/dispatch files use: the handler models are built on, and the cache of built models
 * (one slot a list item, null until built) that the list updates (BindingUpdateAction) change.
 */
public class PremiumPurchaseBinding {
    public final Handler handler;
    public final ArrayList<Object> models = new ArrayList<>();

    public PremiumPurchaseBinding(Handler handler) {
        this.handler = handler;
    }
}
