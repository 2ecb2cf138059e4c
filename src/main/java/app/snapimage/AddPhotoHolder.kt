/*
 * Exposes the add-photo LinearLayout, looked up through the viewProperty delegate.
 */
package app.snapimage

import android.widget.LinearLayout
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.ViewHolderBase

class AddPhotoHolder : ViewHolderBase() {
    val ibAddPhoto by viewProperty<LinearLayout>(R.id.vAddPhoto)
}
