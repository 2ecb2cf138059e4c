// Stand-in for appcompat's MenuItemHoverListener under its minified name (app/libinfo/DeferredAction):
// the pointer leaves (e) or enters (m) an item.
package androidx.appcompat.widget;

import android.view.MenuItem;

import popup.MenuEntryItem;
import popup.MenuModel;

public interface l2_2 {
    void e(MenuModel menu, MenuItem item);

    void m(MenuModel menu, MenuEntryItem item);
}
