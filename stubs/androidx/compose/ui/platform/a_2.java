// Stand-in for Compose's AbstractComposeView under its minified name (popup/AttachStateListener):
// a view group holding its composition.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import runtime.CompositionHandle;

public class a_2 extends FrameLayout {
    public CompositionHandle c;

    public a_2(Context context) {
        super(context);
    }
}
