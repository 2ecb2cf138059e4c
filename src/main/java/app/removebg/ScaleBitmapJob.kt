/*
 * Resizes a bitmap to the view's mask bounds and passes the new bitmap to the callback.
 */
package app.removebg

import android.graphics.Bitmap
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView

fun ScaleBitmapJob(
    bitmap: Bitmap,
    view: BrushImageView,
    callback: Function1<Bitmap, Unit>
) {
    val maskBounds = view.maskBounds
    val scaledBitmap = Bitmap.createScaledBitmap(
        bitmap,
        maskBounds.width().toInt(),
        maskBounds.height().toInt(),
        false
    )
    callback.invoke(scaledBitmap)
}
