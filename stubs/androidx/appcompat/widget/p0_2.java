// Stand-in for appcompat's ListPopupWindow (a menu's window, the spinner's drop-down) under the
// minified name the copied popup/* listeners use: its anchor, the anchor's visible rect, the
// modal flag y, and whether it shows.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

public class p0_2 {
    public View G;
    public final Rect E = new Rect();
    public boolean y;
    public boolean showing;

    public void r() {
    }

    /**
     * Only sets the flag; ListPopupWindow would open its popup window.
     */
    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }
}
