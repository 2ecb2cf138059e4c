/*
 * Small helpers for the background generation screen: multipart parts for uploads, base64 result
 * decoding, fitting a ratio inside a box, saving temp bitmaps, turning the cutout into a template
 * layer, and building the placeholder style list from a string array. asConcept relies on fitSize
 * for its image size, and the style list reads its resources through the view model's imageSaver
 * context.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.graphics.Bitmap
import android.net.Uri
import app.core.BitmapStore
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Position
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// The helpers the background-generation files import under names the first commit lacks
// (remote.toMultipartPart, multipart.formDataPart, imaging.toBitmap, geometry.fitSize,
// extensions.orFalse, concept.asConcept) and the view model's placeholder styles.

/** The file as a multipart image part named [name]. */
fun File.toMultipartPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaTypeOrNull()))

/** A plain form field. */
fun formDataPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)

/** A base64 image (the server's output) as a bitmap; null when it doesn't decode. */
fun String.toBitmap(): Bitmap? = runCatching { analytics.Analytics.decodeBitmap(this) }.getOrNull()

/**
 * Null counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/** The size of ratio [ratio] (width / height) that fits inside [width] x [height], touching two sides. */
data class FitSize(val width: Float, val height: Float)

/**
 * Ratios wider than the box fill its width, and others fill its height: ratio 2 in 100x100 gives
 * 100x50, and ratio 0.5 gives 50x100.
 */
fun fitSize(ratio: Float, width: Int, height: Int): FitSize =
    if (ratio >= width.toFloat() / height) FitSize(width.toFloat(), width / ratio)
    else FitSize(height * ratio, height.toFloat())

/** Saves into the store's temp images (PNG unless [format] says otherwise); the Uri is the file path. */
fun BitmapStore.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Uri? =
    saveTempBitmap(bitmap, "bgen", format)

/**
 * The cutout as the template's replaceable layer, the user's own and so no sample: its object box
 * fitted into 80 % of [aspectRatio] (in the ratio's units), centred.
 */
fun RemovingImageData.asConcept(aspectRatio: AspectRatio): Concept {
    val box = objectBox
    /**
     * An empty or negative box falls back to a square ratio of 1.
     */
    val ratio = if (box.width() > 0 && box.height() > 0) box.width().toFloat() / box.height() else 1f
    /**
     * Integer 80 %: a 1000x750 ratio gives 800x600, and a 400x200 box has ratio 2, which is at
     * least 1.33, so it fits as 800x400.
     */
    val size = fitSize(ratio, aspectRatio.width * 4 / 5, aspectRatio.height * 4 / 5)
    /**
     * The image path is the cutout's Uri as a string, sized in the ratio's units.
     */
    return Concept(
        id = "object",
        image = Image(path = objecturi.toString(), width = size.width, height = size.height),
        label = label,
        position = Position(),
        wasReplaced = true,
        isReplaceable = true,
    )
}

/**
 * The styles the screen offers, from res/values/arrays_bggen.xml (`id` or `id:pro`); each one's
 * thumbnail is the placeholder drawable until its background comes.
 */
fun BackgroundGenerationViewModel.createPlaceholderItems(): List<BackgroundGenerationStyle> =
    imageSaver.context.resources.getStringArray(R.array.bggen_styles).map { entry ->
        val id = entry.substringBefore(':')
        // An entry such as sunny_beach:pro gives id sunny_beach, name "sunny beach" and premium
        // true; entries without ":pro" are free.
        BackgroundGenerationStyle(
            styleId = id,
            name = id.replace('_', ' '),
            category = null,
            premium = entry.endsWith(":pro"),
            thumbnailUrl = "android.resource://${imageSaver.context.packageName}/drawable/bggen_style_placeholder",
        )
    }
