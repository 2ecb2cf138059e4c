/*
 * Launches image collection for an album as a child of the given scope and stores the job in the
 * activity, where the next album selection cancels it.
 */
package ixvelio.app.valvotec.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.SnapAlbum

class ImagesLoadLauncher(
    private val activity: ImagePickerActivity,
    private val album: SnapAlbum
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadImagesJob = scope.launch(block = ImagesCollector(activity, album))
    }
}
