/*
 * Queries MediaStore for all external images except TIFF, newest first, and turns each row into a
 * media item. The items are grouped into albums sorted case-insensitively by name. Each album
 * takes its first item as its thumbnail and counts its items, and an aggregate entry is appended
 * at the end.
 */
package app.core

suspend fun loadGalleryAlbums(source: app.core.GalleryQuery): List<app.model.SnapAlbum> {
    // From API 29, zero-byte rows are excluded as well.
    val cursor = if (android.os.Build.VERSION.SDK_INT >= 29) {

            source.context.contentResolver.query(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            app.core.GalleryQuery.bucketProjection,
            "_size > 0 AND mime_type != ?",
            arrayOf(android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
            "date_added DESC",
            null
        )
    } else {
        source.context.contentResolver.query(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            app.core.GalleryQuery.bucketProjection,
            "mime_type != ?",
            arrayOf(android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
            "date_added DESC",
            null
        )
    }

    // The sequence hands back the same cursor each time, and the lazy chain reads each row before
    // the next moveToNext. Rows that readMediaItem maps to null are dropped, and a null cursor
    // yields no albums.
    val albums: List<app.model.SnapAlbum> = cursor?.use { c ->
        generateSequence { if (c.moveToNext()) c else null }
            .mapNotNull { row -> source.readMediaItem(row) }
            .toList()
            .groupBy { it.albumName }
            .toSortedMap(compareBy { it.lowercase() })
            .map { (name, group) ->
                val displayName = name.ifEmpty { source.context.getString(ixvelio.app.valvotec.R.string.image_picker_section_storage) }
                // Items keep query order, so the thumbnail is the album's most recently added
                // image.
                val thumbnailUri = group.firstOrNull()?.uri
                val imageCount = group.size
                app.model.SnapAlbum(name, displayName, thumbnailUri, imageCount)
            }.toList()
    } ?: emptyList()

    // Aggregate entry covering all albums, appended after the per-album entries
    val allPhotosTitle = source.context.getString(ixvelio.app.valvotec.R.string.image_picker_section_all_photos)
// The thumbnail comes from the alphabetically first album, not the newest image overall. Albums
// with 3 and 2 images give a count of 5.
val allPhotosThumbnail = albums.firstOrNull()?.thumbnailUri
val allPhotosCount = albums.sumOf { it.imageCount }
val allPhotosAlbum = app.model.SnapAlbum("-1000L", allPhotosTitle, allPhotosThumbnail, allPhotosCount)
val result: List<app.model.SnapAlbum> = albums + listOf(allPhotosAlbum)

    return result
}
