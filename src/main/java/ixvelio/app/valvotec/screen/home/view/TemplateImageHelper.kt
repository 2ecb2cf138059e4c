/*
 * Makes thumbnails for templates that lack one and sizes grid cells. loadThumbnail renders through
 * View.loadMediaImage, saves the result as PNG to the template's cache file, shows it and reports
 * the file's Uri. computeGridSize picks a 9:16 or 16:9 ratio for getSingleSizeFromSpan.
 */
package ixvelio.app.valvotec.screen.home.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.project.thumbnailCacheFile

/**
 * Thumbnails of templates that have no thumbnail URL (written from its callers, the background
 * generation cell and the background confirm sheet).
 */
object TemplateImageHelper {

    /**
     * Draws [item] [screenWidth] pixels wide, saves it as the template's cached thumbnail
     * (files/images/home_cache/temp_<name>.png), shows it in [view] (or its `view_thumbnail`) and
     * hands the file's Uri to [callback].
     */
    fun loadThumbnail(view: View, item: Template, screenWidth: Int, callback: (Uri) -> Unit) {
        view.loadMediaImage(item, screenWidth) { drawn ->
            val bitmap = drawn as Bitmap
            val file = thumbnailCacheFile(item.getCacheThumbnailName())
            // PNG is lossless, so the quality of 100 has no effect. use closes the stream even
            // when compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            (view as? ImageView ?: view.findViewById<ImageView>(R.id.view_thumbnail))?.setImageBitmap(bitmap)
            callback(Uri.fromFile(file))
        }
    }

    /** A grid cell's size for span [gridCol] (see getSingleSizeFromSpan): 9:16 for a vertical template, else 16:9. */
    fun computeGridSize(gridCol: String?, isVertical: Boolean): Pair<Int, Int>? =
        gridCol.getSingleSizeFromSpan(if (isVertical) 9f / 16 else 16f / 9)
}
