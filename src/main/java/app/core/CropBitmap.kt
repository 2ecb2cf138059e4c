/*
 * Crops a bitmap to a rectangle; an empty or out-of-bounds rectangle makes createBitmap throw,
 * which yields null.
 */
package app.core

suspend fun cropBitmap(source: android.graphics.Bitmap, region: android.graphics.Rect): android.graphics.Bitmap? = try {
    android.graphics.Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height())
} catch (throwable: Exception) {
    null
}
