// Stand-in for viewpager's ViewPager in the form androidx/activity/f_2 calls (its end-of-scroll
// runnable): the real pager, with its scroll state and populate() reachable (the served 1.0.0 keeps
// them package-private; they are called by reflection).
package app.widget;

import android.content.Context;


public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        call("setScrollState", new Class<?>[]{int.class}, state);
    }

    public void populate() {
        call("populate", new Class<?>[0]);
    }

    private void call(String name, Class<?>[] types, Object... args) {
        app.semantics.TextCall.invokeDeclared(androidx.viewpager.widget.ViewPager.class, name, types, this, args);
    }
}
