/*
 * Builds image layers for inserted shapes and stock photos along one path. fitted turns the
 * source's pixel size into a width-to-height ratio and has ViewExtensions.fitAspectRatio size it
 * against the canvas. imageLayer then wraps the address, title, id and that size into an
 * EditorMenuImageItem.
 */
package concepts

import android.net.Uri
import android.util.Size
import androidx.core.net.toUri
import gg.ViewExtensions
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

/**
 * The image layer of an inserted graphic shape or stock photo: its image fitted inside the canvas
 * of [AspectRatio] and centred, at its remote address (the caller resolves it to a local file).
 */
object ConceptLayerFactory {
    fun createShapeLayer(shape: ImageGraphicShape, aspectRatio: AspectRatio, id: Int): EditorMenuImageItem {
        val size = fitted(shape.width, shape.height, aspectRatio)
        // The shape's address comes from getResizePath at the fitted size; a missing name becomes
        // an empty title.
        return imageLayer(shape.getResizePath(size.width, size.height).toUri(), shape.name.orEmpty(), id, size, aspectRatio)
    }

    /** Null when the photo has no address. */
    fun createStockPhotoLayer(photo: StockPhotoItem, aspectRatio: AspectRatio, id: Int): EditorMenuImageItem? {
        // The photo's size is not checked here; fitted handles a zero side.
        val url = photo.url ?: return null
        val size = fitted(photo.width, photo.height, aspectRatio)
        return imageLayer(url.toUri(), photo.description.orEmpty(), id, size, aspectRatio)
    }

    /**
     * A zero or negative side gives ratio 1, a square, instead of dividing by zero. For example,
     * 1200 by 800 gives 1.5.
     */
    private fun fitted(width: Int, height: Int, aspectRatio: AspectRatio): Size =
        ViewExtensions.fitAspectRatio(
            if (width > 0 && height > 0) width.toFloat() / height else 1f,
            aspectRatio.width, aspectRatio.height
        )

    /**
     * Only the image size and the canvas width go into the transform; every other transform field
     * keeps its default.
     */
    private fun imageLayer(uri: Uri, title: String, id: Int, size: Size, aspectRatio: AspectRatio) =
        EditorMenuImageItem(
            uri = uri,
            title = title,
            layerId = id,
            transformInfo = LayerTransformInfo(
                imageWidth = size.width, aspectWidth = aspectRatio.width, imageHeight = size.height
            )
        )
}
