/*
 * Gson-mapped editor shape that builds image URLs from its path and can be written to a Parcel.
 * getResizePath returns a fitted, resized URL when the requested box fits inside the shape's size,
 * and otherwise the raw path made absolute. thumbnailPath requests a quarter of the shape's size,
 * capped at 600.
 */
package ixvelio.app.valvotec.data.editor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.template.image.TemplateImageUrls

import gg.ViewExtensions

import hn.CategoryItem

import parcel.MultiParcelCreator

import analytics.Analytics

import kotlin.math.min

@Keep
data class ImageGraphicShape(
    @SerializedName("category") override val category: String?,
    @SerializedName("height") val height: Int,
    @SerializedName("id") val id: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("sub_category") val subCategory: String?,
    @SerializedName("required_pro") val requiredPro: Boolean?,
    @SerializedName("path") private val path: String,
    @SerializedName("name") val name: String?,
) : Parcelable, CategoryItem {
    val lastPath: String
        get() {
            // Keeps the text after the final slash, so a/b/c.png gives c.png, and a path with no
            // slash comes back whole.
            return path.split("/").lastOrNull() ?: ""
        }

    fun getResizePath(aspectWidth: Int, aspectHeight: Int): String {
        val shouldResize = aspectWidth <= width && aspectHeight <= height
        return if (shouldResize) {
            // The ratio is width over height, so a 400x200 shape gives 2.0, which is passed with
            // the requested box to fitAspectRatio.
            val size = width.toFloat().div(height).let { ratio ->
                ViewExtensions.fitAspectRatio(ratio, aspectWidth, aspectHeight)
            }
            TemplateImageUrls.buildImageUrl(size.width, size.height, path)
        } else {
            // Relative paths are resolved against the image base URL
            if (path.isBlank()) {
                // A blank path yields null, which the trailing elvis turns into an empty string.
                null
            } else if (!Analytics.isAbsoluteUrl(path)) {
                TemplateImageUrls.imageBaseUrl + path
            } else {
                path
            }
        } ?: ""
    }

    val thumbnailPath: String
        get() {
            val maxWidth = 600
            val maxHeight = 600
            val resizedWidth = min(maxWidth, width / 4)
            val resizedHeight = min(maxHeight, height / 4)
            return TemplateImageUrls.buildImageUrl(resizedWidth, resizedHeight, path) ?: ""
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeInt(height)
        dest.writeString(id)
        dest.writeInt(width)
        dest.writeString(subCategory)
        // A nullable Boolean is written as a presence flag, 0 or 1, followed by its value only
        // when present, so the reader must consume fields in this same order.
        requiredPro.let { pro ->
            if (pro == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (pro) 1 else 0)
            }
        }
        dest.writeString(path)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGraphicShape> = MultiParcelCreator(8)
    }
}
