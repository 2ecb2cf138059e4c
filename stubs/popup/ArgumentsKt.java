// Stand-in for appcompat's MenuBuilder.Callback under the name app/libinfo/DeferredAction gives the
// menu view's callback: an item chosen, a menu about to show.
package popup;

import android.view.MenuItem;

public interface ArgumentsKt {
    boolean onMenuAction(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
