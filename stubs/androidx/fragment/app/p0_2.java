// Stand-in for fragment's menu provider of a FragmentActivity under its minified name
// (app/libinfo/DeferredAction lets its fragment manager prepare the options menu); hands on to
// the real FragmentManager.
package androidx.fragment.app;

import android.view.Menu;

import app.content.MenuHook;

public class p0_2 implements MenuHook {
    public final Host a;

    public p0_2(FragmentManager manager) {
        this.a = new Host(manager);
    }

    public static class Host {
        public final FragmentManager manager;

        public Host(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean dispatchPrepareOptionsMenu(Menu menu) {
            return manager.dispatchPrepareOptionsMenu(menu);
        }
    }
}
