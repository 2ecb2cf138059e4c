// Stand-in for appcompat's Toolbar in the minified form app/libinfo/DeferredAction reads: the real
// toolbar with its menu view (a) and menu host (G: the providers b, and a(item) that offers an item
// to them).
package app.widget;

import android.content.Context;
import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

import app.content.MenuHook;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public ActionMenuView a;
    public final MenuHost G = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuHook> b = new CopyOnWriteArrayList<>();

        public boolean a(MenuItem item) {
            for (MenuHook hook : b) {
                if (hook instanceof MenuItem.OnMenuItemClickListener
                        && ((MenuItem.OnMenuItemClickListener) hook).onMenuItemClick(item)) {
                    return true;
                }
            }
            return false;
        }
    }
}
