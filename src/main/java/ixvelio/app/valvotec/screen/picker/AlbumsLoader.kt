/*
 * Loads the gallery albums off the main thread and publishes them as a fresh UI state whose
 * selected album is the first in the list.
 */
package ixvelio.app.valvotec.screen.picker

import app.core.loadGalleryAlbums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.model.SnapAlbum
import kotlinx.coroutines.Dispatchers

class AlbumsLoader(private val viewModel: ImagePickerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Albums are loaded on the IO dispatcher, away from the calling coroutine.
        val albums: List<SnapAlbum> = withContext(Dispatchers.IO) { loadGalleryAlbums(viewModel.repository) }
        // An empty list gives a null selection, so no image loading starts.
        val firstAlbum = albums.firstOrNull()
        val uiState = viewModel.uiState
        // The previous state is discarded, so any earlier selection resets to the first album.
        uiState.update { state ->
            ImagePickerUiModel(
                albums,
                firstAlbum
            )
        }
    }
}
