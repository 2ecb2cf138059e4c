// Stand-in for viewpager2's FragmentStateAdapter under its minified name (androidx/activity/f_2 is its
// end-of-grace-period runnable; the served adapter keeps these private): whether the grace period
// runs (j) and the removal of the fragments no longer bound to a page (c), the adapter's fragments
// by item id.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f_2 {
    public final FragmentManager fragmentManager;
    public final Map<Long, Fragment> fragments = new HashMap<>();
    public final Set<Long> boundItemIds = new HashSet<>();
    public boolean j;

    public f_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void c() {
        if (j || fragmentManager.isStateSaved()) return;
        for (Long itemId : new HashSet<>(fragments.keySet())) {
            if (!boundItemIds.contains(itemId)) {
                fragmentManager.beginTransaction().remove(fragments.remove(itemId)).commitNow();
            }
        }
    }
}
