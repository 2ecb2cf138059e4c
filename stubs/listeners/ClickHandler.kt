// Stand-in for a minified merged click-lambda class (listeners.ClickHandler) as
// reflect/lazy/MultiLambda builds it: kind 19 is the snack bar's close button, which dismisses the
// snack it holds; the tree builds no other kind.
package listeners

import functions.LoadMoreListener
import ixvelio.app.valvotec.customview.SnackBar

class ClickHandler(val target: Any?, val kind: Int) : LoadMoreListener<Unit> {
    override fun invoke() {
        if (kind == 19) {
            (target as SnackBar).dismiss()
        }
    }
}
