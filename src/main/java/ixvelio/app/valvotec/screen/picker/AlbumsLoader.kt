package ixvelio.app.valvotec.screen.picker

import app.core.LoadGalleryAlbums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.model.SnapAlbum
import sk.l0_2

class AlbumsLoader(private val viewModel: ImagePickerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Albums are loaded on the l0_2.b context, away from the calling coroutine.
        val albums: List<SnapAlbum> = withContext(l0_2.b, LoadGalleryAlbums(viewModel.repository))
        // The first album becomes the selection; an empty list yields null, so no images are
        // loaded.
        val firstAlbum = albums.firstOrNull()
        val uiState = viewModel.uiState
        uiState.update { state ->
            state.copy(
                allAlbums = albums,
                selectedAlbum = firstAlbum
            )
        }
    }
}
