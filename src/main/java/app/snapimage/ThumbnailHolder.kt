/*
 * Bundles the name, thumbnail, count and root views of a thumbnail row, each obtained by resource
 * id through viewProperty delegates.
 */
package app.snapimage

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.ViewHolderBase

class ThumbnailHolder : ViewHolderBase() {
    val tvTitle by viewProperty<TextView>(R.id.tvName)
    val ivThumbnail by viewProperty<ImageView>(R.id.ivThumbnail)
    val tvCount by viewProperty<TextView>(R.id.tvCount)
    val root by viewProperty<ConstraintLayout>(R.id.rootLayout)
}
