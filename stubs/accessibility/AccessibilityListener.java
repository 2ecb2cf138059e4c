// Stand-in for AndroidX's touch-exploration listener under the name popup/AttachStateListener gives it.
package accessibility;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public interface AccessibilityListener extends AccessibilityManagerCompat.TouchExplorationStateChangeListener {
}
