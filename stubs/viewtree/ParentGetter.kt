// Stand-in for AndroidX core's ViewParent-to-parent step (the ancestors sequence) under the name
// popup/AttachStateListener gives it.
package viewtree

import android.view.ViewParent

object ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent
}
