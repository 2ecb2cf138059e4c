/*
 * Applies each picker UI state to the activity: it hands the album list and the selected album to
 * the two controllers and shows the album name. For a non-null album it also replaces the
 * image-loading job.
 */
package ixvelio.app.valvotec.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AlbumStateCollector(
        private val activity: ImagePickerActivity
) : suspend (ImagePickerUiModel) -> Unit {

    override suspend fun invoke(state: ImagePickerUiModel) {
        val albumPickerController = activity.albumPickerController
        val albums = state.allAlbums
        albumPickerController.setAlbums(albums)

        val imagePickerController = activity.imagePickerController
        val album = state.selectedAlbum
        imagePickerController.setAlbum(album)

        // The view binding must be set whenever a state arrives, or this line throws.
        val binding = activity.binding!!
        val name = album?.name.orEmpty()
        binding.tvAlbumName.setText(name)

        if (album != null) {
            // Stop collecting the previously selected album before loading the new one
            val job = activity.loadImagesJob
            if (job != null && !job.isCancelled) job.cancel()
            // The new job runs in lifecycleScope, not in the collector's scope, so a newer state
            // cannot cancel it; only the cancel above stops it.
            activity.lifecycleScope.launch(block = AlbumImagesLoader(activity, album))
        }
    }
}
