/*
 * Holds a title TextView, an image-count TextView and a suffix ImageView, each bound by resource
 * id through viewProperty.
 */
package app.snapimage

import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.ViewHolderBase

class LabelHolder : ViewHolderBase() {
    val title: TextView by viewProperty(R.id.tvLabel)
    val imageCount: TextView by viewProperty(R.id.tvCount)
    val iconSuffix: ImageView by viewProperty(R.id.ivSuffix)
}
