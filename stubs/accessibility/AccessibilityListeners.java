// Stand-in for AndroidX's AccessibilityManagerCompat listener calls under the name
// popup/AttachStateListener gives them; hands on to the real ones.
package accessibility;

import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class AccessibilityListeners {
    private AccessibilityListeners() {}

    public static void add(AccessibilityManager manager, AccessibilityListener listener) {
        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(manager, listener);
    }

    public static void remove(AccessibilityManager manager, AccessibilityListener listener) {
        AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(manager, listener);
    }
}
