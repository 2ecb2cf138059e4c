/*
 * Cuts a foreground bitmap to a mask's alpha and returns a new ARGB_8888 bitmap, or null if any
 * step throws.
 */
package app.core

suspend fun applyMaskBitmap(foreground: android.graphics.Bitmap, mask: android.graphics.Bitmap): android.graphics.Bitmap? = try {
    val result = android.graphics.Bitmap.createBitmap(foreground.width, foreground.height, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(result)
    val paint = android.graphics.Paint(1)
    canvas.drawBitmap(foreground, 0f, 0f, paint)
    // DST_IN keeps the foreground already drawn only where the mask has alpha. The mask is drawn
    // unscaled at the origin, so foreground outside its bounds becomes transparent.
    paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(mask, 0f, 0f, paint)

    result
} catch (throwable: Exception) {
    null
}
