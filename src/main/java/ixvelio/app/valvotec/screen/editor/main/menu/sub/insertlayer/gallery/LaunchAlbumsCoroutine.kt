/*
 * Starts the image collection for one album as a child job and saves that job in fragment.scope.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.SnapAlbum

class LaunchAlbumsCoroutine(
    val fragment: GalleryFragment,
    val album: SnapAlbum,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Storing the job lets the next album selection cancel this collection before starting its
        // own.
        fragment.scope = scope.launch(block = CollectAlbumsFlowCoroutine(fragment, album))
    }
}
