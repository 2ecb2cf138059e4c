// Stand-in for viewpager2's ViewPager2 in the minified form app/libinfo/DeferredAction reads (the
// served 1.0.0 is final and keeps these members private): the current item, whether user input is
// enabled (r) and the internal move (c).
package app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public boolean r = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void c(int item, boolean smoothScroll) {
        // Only stored, and smoothScroll is unused; ViewPager2 also caps the item at its adapter's
        // last one and scrolls.
        currentItem = Math.max(item, 0);
    }
}
