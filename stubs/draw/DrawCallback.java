// Stand-in for a view-tree draw listener (popup/AttachStateListener registers it on attach).
package draw;

import android.view.ViewTreeObserver;

public interface DrawCallback extends ViewTreeObserver.OnDrawListener {
}
