// Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat under its minified name
// (popup/AttachStateListener): the accessibility manager, the two listeners it registers while
// the view is attached, the view and its pending semantics-change callback.
package androidx.compose.ui.platform;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class h0_2 {
    public final AccessibilityManager f;
    /**
     * These listeners and D are empty; the library's update its accessibility state.
     */
    public final AccessibilityManager.AccessibilityStateChangeListener g = enabled -> { };
    public final AccessibilityManager.TouchExplorationStateChangeListener h = enabled -> { };
    public final View j;
    public final Runnable D = () -> { };

    public h0_2(View view) {
        this.j = view;
        this.f = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
    }
}
