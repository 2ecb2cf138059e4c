/*
 * Saves a bitmap as a temporary PNG and returns its URI's path, or null when saving produces no
 * URI.
 */
package app.core

suspend fun saveBitmapToPath(store: app.core.BitmapStore, bitmap: android.graphics.Bitmap, fileName: String): String? {
    val uri = store.saveTempBitmap(bitmap, fileName, android.graphics.Bitmap.CompressFormat.PNG)
    return uri?.path
}
