// Stand-in for an owner of a view (app/factory/LazyFactory.getParentView reads its view).
package ui

import android.view.View

interface ViewOwner {
    val view: View
}
