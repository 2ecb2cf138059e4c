/*
 * Streams the paged images of one album from the fragment's view model into its image controller,
 * for as long as the enclosing job runs.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import kotlinx.coroutines.CoroutineScope
import app.model.SnapAlbum

class CollectAlbumsFlowCoroutine(
    val fragment: GalleryFragment,
    val album: SnapAlbum,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow ends or this coroutine is cancelled, which is how a
        // newer album selection stops this one.
        fragment.viewModel.loadAlbumImages(album.albumId)
            .collect {
                fragment.imageController.submitData(it)
            }
    }
}
