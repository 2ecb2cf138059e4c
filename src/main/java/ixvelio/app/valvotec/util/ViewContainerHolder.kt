/*
 * An internal contract for anything that exposes a root view to find child views in.
 */
package ixvelio.app.valvotec.util

import android.view.View

/** Holds the view that [ViewIdProperty] looks its views up in. */
internal interface ViewContainerHolder {
  val view: View
}
