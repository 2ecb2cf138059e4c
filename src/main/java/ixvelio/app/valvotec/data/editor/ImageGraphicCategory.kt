/*
 * Editor graphic category identified by id, whose thumbnailPath builds a resized icon URL through
 * TemplateImageUrls.
 */
package ixvelio.app.valvotec.data.editor

import androidx.annotation.Keep

import hn.Identifiable

import app.template.image.TemplateImageUrls

import kotlin.math.min

@Keep
class ImageGraphicCategory(
    override val id: String,
    val iconUrl: String,
    val title: String?,
    val width: Int,
    val height: Int
) : Identifiable {
    companion object
    
    val thumbnailPath: String
        get() {
            val maxWidth = 600
            val maxHeight = 600
            // Quarter of the source size, capped at 600: a 4000x1200 icon gives 600x300.
            val resizedWidth = min(maxWidth, width / 4)
            val resizedHeight = min(maxHeight, height / 4)
            // A null URL from buildImageUrl becomes an empty string.
            return TemplateImageUrls.buildImageUrl(resizedWidth, resizedHeight, iconUrl) ?: ""
        }
}
