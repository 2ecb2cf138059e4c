// Stand-in for androidx.core's ListViewCompat under its minified name (androidx/activity/f_2): the
// list scrolled by a number of pixels (b), handed on to it.
package androidx.core.widget;

import android.widget.ListView;

public final class h_2 {
    private h_2() {}

    public static void b(ListView listView, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }
}
