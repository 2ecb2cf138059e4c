/*
 * A function object over GalleryQuery.loadImages with the album fixed, so a paging source passes
 * only limit and offset.
 */
package loading

import app.core.GalleryQuery
import app.model.SnapImage

/** Loads one page (limit, offset) of an album's images for DataPagingSource. */
class PageLoader(private val query: GalleryQuery, private val album: String) : (Int, Int) -> List<SnapImage> {
    override fun invoke(limit: Int, offset: Int): List<SnapImage> = query.loadImages(album, limit, offset)
}
