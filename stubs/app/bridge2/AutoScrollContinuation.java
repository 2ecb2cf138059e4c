// Stand-in for viewpager2's accessibility page action (app/libinfo/DeferredAction performs it):
// the scroll to the next page on the given view.
package app.bridge2;

import android.view.View;

public interface AutoScrollContinuation {
    boolean advancePage(View view);
}
