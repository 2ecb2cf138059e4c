// Stand-in for a dialog holder whose root view popup/LayoutListener watches for one layout.
package holder;

import android.view.View;

public class DialogHolder {
    public final View rootView;

    public DialogHolder(View rootView) {
        this.rootView = rootView;
    }
}
