// Stand-in for appcompat's CascadingMenuPopup under the name the copied popup/* listeners give it:
// the shown menus, the anchor, and the layout listener it keeps on the anchor's tree observer;
// app/libinfo/DeferredAction reads the shown menus as entries and posts hover tasks on its handler.
package popup;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class PremiumPurchaseBinding {
    public final ArrayList<MenuEntry> menus = new ArrayList<>();
    public final ArrayList<MenuEntry> entries = menus;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View shownAnchor;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public boolean isShowing() {
        return !menus.isEmpty() && menus.get(0).window.showing;
    }

    public void dismiss() {
        // Goes first to last; appcompat dismisses last to first, and only windows still showing.
        for (MenuEntry entry : menus) entry.window.dismiss();
    }
}
