/*
 * Receives a loaded drawable as an ImageTarget and shows it in a LayerBackgroundView; clear and
 * failure callbacks do nothing.
 */
package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.target.ImageTarget
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBackgroundView

class LayerBackgroundTarget(
    private val layerView: LayerBackgroundView
) : ImageTarget {
    override fun onResourceReady(drawable: Drawable?) {
        // The drawable must be a non-null BitmapDrawable, or the cast throws; an immutable
        // ARGB_8888 copy is stored on the view and then displayed.
        layerView.bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val bitmap = layerView.bitmap
        layerView.setImageBitmap(bitmap)
        layerView.invalidate()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
