// Stand-in for a minified merged layout-listener class (measure.GlobalLayoutCallback) as
// reflect/lazy/MultiLambda builds it: kind 1 waits for the view's first layout, stops listening and
// hands the view to the callback; the tree builds no other kind.
package measure

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutCallback(
    val view: View,
    val callback: (Any?) -> Any?,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 1) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback(view)
        }
    }
}
