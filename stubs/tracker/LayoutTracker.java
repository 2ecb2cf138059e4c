// Stand-in for a holder of the layout listener that popup/AttachStateListener registers while attached.
package tracker;

import android.view.ViewTreeObserver;

public class LayoutTracker {
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutTracker(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
