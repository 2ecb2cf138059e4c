package ixvelio.app.valvotec.screen.picker

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import app.model.SnapAlbum

class AlbumImagesLoader(
        private val activity: ImagePickerActivity,
        private val album: SnapAlbum
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val launcher = ImagesLoadLauncher(activity, album)
        // The launcher is handed to d_2.V along with the activity.
        d_2.V(activity, launcher)
    }
}
