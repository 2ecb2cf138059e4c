// Stand-in for appcompat's DropDownListView under its minified name (popup/Popup's list view): for
// androidx/activity/f_2 (its hover-resolve runnable) the pending runnable (l) and the drawable-state
// refresh, which AbsListView keeps protected.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class x1_2 extends ListView {
    public Runnable l;

    public x1_2(Context context) {
        super(context);
    }

    /**
     * Refreshes even with l pending; DropDownListView defers until then.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
