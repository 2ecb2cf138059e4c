/*
 * Loads a menu item's image and hands the result to an ImageLayerView. The URI is picked first and
 * the bitmap is loaded. A when block then darkens sample images through a color matrix, tints the
 * image when the view's menu item has a color that Analytics.isValidColor accepts, or passes the
 * bitmap through unchanged.
 */
package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import app.util.Analytics
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun itemImageLoadLambda(
    item: EditorMenuImageItem,
    view: ImageLayerView
) {

    // The auto-light URI is used only when the flag is on and that URI is non-null; otherwise the
    // item's own uri is loaded.
    val uri: Uri =
        if (item.isAutoLightOn && item.autoLightUri != null) {
            item.autoLightUri!!
        }
        else {
            item.uri
        }
    // A null load returns early, so the view keeps whatever bitmap it already had.
    val originBitmap = ValvoTec.loadBitmap(view.context, uri)
        ?: return

    val wrapperBitmap = when {
        // Sample image
        item.isSample -> {
            // Apply a decrease exposure color filter
            // matrix to simulate decrease exposure effect
            val colorMatrix = ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, -120f,
                    0f, 1f, 0f, 0f, -120f,
                    0f, 0f, 1f, 0f, -120f,
                    0f, 0f, 0f, 1f, 0f,
                )
            )

            // Draws into a new bitmap of the same size, using ARGB_8888 when the source config is
            // null, so the loaded bitmap itself is left untouched.
            val bitmap =
                Bitmap.createBitmap(
                    originBitmap.width,
                    originBitmap.height,
                    originBitmap.config ?: Bitmap.Config.ARGB_8888,
                )

            val c = Canvas(bitmap)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            c.drawBitmap(originBitmap, 0f, 0f, paint)
            bitmap
        }

        // Customized image
        Analytics.isValidColor((view.menuItem as EditorMenuImageItem?)?.color) -> {
            // The tint color is read from view.menuItem, not from the item parameter.
            ValvoTec.tintBitmap(
                originBitmap,
                (view.menuItem as EditorMenuImageItem?)?.color!!
            )
        }

        else -> originBitmap

    }
    view.setWrapperBitmap(wrapperBitmap)
}
