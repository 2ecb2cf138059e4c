// Stand-in for appcompat's DropDownListView under its minified name (popup/Popup's list view).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class x1_2 extends ListView {
    public x1_2(Context context) {
        super(context);
    }
}
