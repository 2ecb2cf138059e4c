/*
 * Streams the paged images of one album, looked up by its id, into the picker controller, and
 * keeps collecting until its job is cancelled.
 */
package ixvelio.app.valvotec.screen.picker

import kotlinx.coroutines.CoroutineScope
import app.model.SnapAlbum

class ImagesCollector(private val activity: ImagePickerActivity, private val album: SnapAlbum) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val images = activity.viewModel.loadAlbumImages(album.albumId)
        images.collect { pagingData -> activity.imagePickerController.submitData(pagingData) }
    }
}
