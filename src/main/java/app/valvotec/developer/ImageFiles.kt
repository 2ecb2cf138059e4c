/*
 * Measures local files and writes JPEG copies into the cache's optimize folder; Uri.fromFile gives
 * a file Uri, so a copy's size reads back through getImageSize, in whole kb (1,500 bytes gives 1).
 */
package app.valvotec.developer

import android.graphics.Bitmap
import android.net.Uri
import ixvelio.app.valvotec.ValvoTecApplication
import java.io.File

/** The size in kb of the local file this Uri names; null when it is no readable file. */
fun Uri.getImageSize(): Int? =
    path?.let(::File)?.takeIf { scheme == "file" && it.isFile }?.let { (it.length() / 1024).toInt() }

/** Saves the bitmap as the app would ship it (JPEG, quality 90) to the cache under [source]'s name; the copy's Uri, null on failure. */
fun Bitmap.saveOptimizedImage(source: Uri): Uri? = try {
    val dir = File(ValvoTecApplication.instance.cacheDir, "optimize").apply { mkdirs() }
    // E.g. "bg.png" becomes "bg.jpg"; a later save under the same name overwrites it.
    val file = File(dir, (source.lastPathSegment ?: "image").substringBeforeLast('.') + ".jpg")
    file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
    Uri.fromFile(file)
} catch (e: Exception) {
    null
}
