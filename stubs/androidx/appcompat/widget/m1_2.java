// Stand-in for appcompat's MenuBuilder.Callback under a minified name (app/libinfo/DeferredAction):
// an item chosen, a menu about to show.
package androidx.appcompat.widget;

import android.view.MenuItem;

import popup.MenuModel;

public interface m1_2 {
    boolean onMenuAction(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
