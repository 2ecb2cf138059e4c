// Stand-in for androidx.core's ListViewAutoScrollHelper under its minified name (androidx/activity/f_2
// runs its scroll step; the served helper keeps these private): the scroller (a), the target view (c)
// and list (q), whether a reset (m) or a cancel (n) is due and whether it animates (o), and whether
// the list can scroll the way the scroller goes (f).
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public final a_2 a = new a_2();
    public final View c;
    public final ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    public g_2(ListView target) {
        this.c = target;
        this.q = target;
    }

    public boolean f() {
        int direction = (int) Math.signum(a.d);
        return direction != 0 && ListViewCompat.canScrollList(q, direction);
    }
}
