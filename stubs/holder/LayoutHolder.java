// Stand-in for a view holder whose root view popup/LayoutListener watches for one layout.
package holder;

import android.view.View;

public class LayoutHolder {
    public final View rootView;

    public LayoutHolder(View rootView) {
        this.rootView = rootView;
    }
}
