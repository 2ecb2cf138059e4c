// Stand-in for the app's bitmap helper that app/editor/layer2/LayerImageApplyLambda merges a filtered
// layer image with (no file holds it): mergeBitmaps draws the bottom bitmap and the top one over it
// (with the paint given, the default one when null) into a new bitmap the bottom's size; null
// without a top bitmap.
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

object BitmapUtils {
    fun mergeBitmaps(top: Bitmap?, bottom: Bitmap, paint: Paint?): Bitmap? {
        if (top == null) return null
        val merged = Bitmap.createBitmap(bottom.width, bottom.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        canvas.drawBitmap(bottom, 0f, 0f, null)
        canvas.drawBitmap(top, 0f, 0f, paint)
        return merged
    }
}
