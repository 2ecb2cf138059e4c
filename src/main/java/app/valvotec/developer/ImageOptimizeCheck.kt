/*
 * Measures one template image into two Compose states. The byte size, read from the cached file at
 * dataUri or from an optimized copy written there, goes with the bitmap dimensions into
 * imageInfoState, and a 50-pixel-wide thumbnail goes to previewImageState; oversized images are
 * also logged.
 */
package app.valvotec.developer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.log.Logging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template

suspend fun Drawable.checkImageOptimize(
    useDataCache: Boolean,
    dataUri: Uri,
    image: Image,
    template: Template,
    pathName: String,
    path: Uri,
    imageInfoState: MutableState<ImageInfo>,
    previewImageState: MutableState<Bitmap>
) {
    val rawBitmap = (this as BitmapDrawable).bitmap
    // If the optimized save yields null, the size falls back to 0.
    val size = (if (useDataCache) withContext(Dispatchers.IO) {
        dataUri.getImageSize()
    } else {
        withContext(Dispatchers.IO) {
            rawBitmap!!.saveOptimizedImage(dataUri)
        }?.let {
            withContext(Dispatchers.IO) {
                it.getImageSize()
            }
        }

    }) ?: 0

    imageInfoState.value = ImageInfo(size, rawBitmap.width.toInt(), rawBitmap.height.toInt())

    if (imageInfoState.value.sizeKb > 2000) {
        var cdnPath = ""
        // The CDN line is added only when the decoded bitmap is wider than the template's declared
        // image width.
        if (rawBitmap.width > image.width){
            cdnPath = "CDN Link: ${image.getOptimizePath()}\n"
        }
        val sb = StringBuilder()
        sb.append("Origin Link: $path\n")
        sb.append(cdnPath)
        sb.append("TemplateID: ${template.id}\n")
        sb.append("Aspect Ratio: ${template.aspectRatio.width}x${template.aspectRatio.height}\n")
        sb.append("Image Info: $pathName ${rawBitmap.width}x${rawBitmap.height} - ${imageInfoState.value.sizeKb}kb")
        sb.append("\n\n  ")
        val message = sb.toString()
        Logging.tree.tag("Optimize")
        Logging.tree.log(message)
    }

    val previewWidth = 50
    // Height keeps the aspect ratio with integer division: a 1000x600 bitmap gives 600*50/1000 =
    // 30.
    val previewHeight = rawBitmap.height * previewWidth / rawBitmap.width
    // A very wide image such as 1000x10 gives height 0, so the preview state is left unchanged.
    if (rawBitmap.width == 0 || rawBitmap.height == 0 || previewHeight == 0) return

    previewImageState.value = Bitmap.createScaledBitmap(rawBitmap, previewWidth, previewHeight, false)
}
