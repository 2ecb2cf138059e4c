/*
 * Reads a bitmap from a file path. It returns null when the file can't be opened, which is logged,
 * or when the data can't be decoded.
 */
package app.core

suspend fun decodeBitmapFromFile(path: String): android.graphics.Bitmap? = try {
    val inputStream = java.io.FileInputStream(path)
    val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    bitmap
} catch (exception: java.lang.Exception) {
    val logService = logging.Logging
    logService.error(exception)

    null
}
