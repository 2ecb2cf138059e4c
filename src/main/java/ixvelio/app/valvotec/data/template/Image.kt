/*
 * Describes a template image by path, type and pixel size, and turns the path into URLs for
 * loading. originPath resolves relative paths against TemplateImageUrls.MAGIC_CUT_PREFIX.
 * getOptimizePath asks TemplateImageUrls.buildTemplateImageUrl for a resized version, and
 * optimizeHomePreviewPath is that URL at half width.
 */
package ixvelio.app.valvotec.data.template

import analytics.Analytics
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator
import app.template.image.TemplateImageUrls

@Keep
data class Image(
    @SerializedName("path") val path: String?,
    @SerializedName("type") val type: String? = "bitmap",
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(type)
        out.writeFloat(width)
        out.writeFloat(height)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = MultiParcelCreator<Image>(21) as Parcelable.Creator<Image>
    }

    // Full URLs are kept as they are; relative paths are resolved under the templates base.
    val originPath: String?
        get() {
            // A null, empty or whitespace-only path gives null; otherwise a relative "a/b.png"
            // becomes the prefix plus "templates/a/b.png".
            if (path.isNullOrBlank()) return null
            path.let {
                return when {
                    Analytics.isUrl(it) -> it
                    // A local file (a cutout, a generated background) is loaded as a file.
                    Analytics.isLocalPath(it) -> it
                    it.startsWith("templates") -> TemplateImageUrls.MAGIC_CUT_PREFIX + it
                    else -> "${TemplateImageUrls.MAGIC_CUT_PREFIX}templates/$it"
                }
            }
        }

    val optimizeHomePreviewPath: String
        get() = getOptimizePath(width.toInt() / 2)

    fun getOptimizePath(maxWidth: Int = width.toInt()): String {

        // Keeps the aspect ratio: width 800, height 600 and maxWidth 400 give 400 / 800 * 600 =
        // 300; a null URL from the builder becomes an empty string.
        val height = maxWidth / width * height
        return TemplateImageUrls.buildTemplateImageUrl(maxWidth, height.toInt(), path) ?: ""
    }
}
