/*
 * Shows the editor background with the concept image drawn over it, for the resize screen. The
 * background is added first, so the image sits on top. The resize type maps to the image's scale
 * type, and any other value throws.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBackgroundView

class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0
) {
    /**
     * Both lazy views are created at once, because init adds them as children.
     */
    private val backgroundView by lazy {
        LayerBackgroundView(context)
    }

    private val conceptView by lazy {
        ImageView(context)
    }

    init {
        addView(backgroundView)
        addView(conceptView)
    }

    fun setTransform(info: LayerTransformInfo) {
        backgroundView.setTransform(info)
    }

    fun setResizeType(type: String) {
        when (type) {
            "FILL" -> ImageView.ScaleType.CENTER_CROP
            "FIT" -> ImageView.ScaleType.FIT_CENTER
            else -> error("Illegal Resize Type: $type")
        }.also {
            conceptView.scaleType = it
        }

    }

    fun setBackground(background: EditorMenuBackgroundItem) {
        backgroundView.setData(background)
    }

    fun setConcept(uri: Uri) {
        conceptView.setImageURI(uri)
    }
}
