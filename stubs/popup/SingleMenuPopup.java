// Stand-in for appcompat's StandardMenuPopup, the sibling the copied popup/* listeners read: its
// window, the anchor, and the layout listener it keeps on the anchor's tree observer.
package popup;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.p0_2;

public class SingleMenuPopup {
    public final p0_2 popupWindow = new p0_2();
    public View shownAnchor;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public boolean isShowing() {
        // appcompat also checks its own dismissed flag.
        return popupWindow.showing;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
