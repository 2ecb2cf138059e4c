// Stand-in for a view told once its first layout is done (popup/LayoutListener).
package widget;

import android.content.Context;
import android.view.View;

public class LayoutAwareView extends View {
    public LayoutAwareView(Context context) {
        super(context);
    }

    public void onLayoutReady() {
    }
}
