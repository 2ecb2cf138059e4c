/*
 * Starts loading one album's images, deferring the work until the activity's lifecycle is at least
 * started by running the launcher inside whenStarted.
 */
package ixvelio.app.valvotec.screen.picker

import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import app.model.SnapAlbum

class AlbumImagesLoader(
        private val activity: ImagePickerActivity,
        private val album: SnapAlbum
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new launcher is built on every call, bound to the album given at construction.
        val launcher = ImagesLoadLauncher(activity, album)
        // The launcher runs while the activity is started.
        activity.whenStarted { launcher(this) }
    }
}
