// Stand-in for appcompat's CascadingMenuPopup under the name the copied popup/* listeners give it:
// the shown menus, the anchor, and the layout listener it keeps on the anchor's tree observer.
package popup;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class PremiumPurchaseBinding {
    public final ArrayList<MenuEntry> menus = new ArrayList<>();
    public View shownAnchor;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public boolean isShowing() {
        return !menus.isEmpty() && menus.get(0).window.showing;
    }

    public void dismiss() {
        for (MenuEntry entry : menus) entry.window.dismiss();
    }
}
