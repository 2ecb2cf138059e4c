/*
 * Serves as one of three gallery fragment callbacks, chosen by kind. Kind 0 handles a permission
 * result, kind 1 opens the app's system settings page, and any other kind applies an
 * ImagePickerUiModel. In that last case, it updates the album controller and restarts image
 * loading for the selected album, replacing any earlier loading job stored in fragment.scope.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.picker.ImagePickerUiModel

class FragmentCallbackLambda(
    val fragment: GalleryFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // arg must be a Boolean here; false leaves the permission panel shown and loads no
                // albums.
                if (arg as Boolean) {
                    val llContainer = fragment.binding.llPermission as LinearLayout
                    llContainer.isVisible = false
                    fragment.viewModel.loadAlbums()
                }
            }
            1 -> {
                // Opens the system details page for this app's package, from which the user can
                // grant permissions.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri =
                    Uri.fromParts("package", fragment.requireActivity().packageName, null)
                intent.data = uri;
                fragment.startActivity(intent);
            }
            else -> {
                val model = arg as ImagePickerUiModel
                // filterIsInstance drops any entry that is not a SnapAlbum; both assignments below
                // trigger a rebuild of the album list.
                fragment.categoryController.albums = model.allAlbums.filterIsInstance<app.model.SnapAlbum>()
                fragment.categoryController.selectedItem = model.selectedAlbum
                // With no selected album, the list is updated but no images are loaded and any
                // running job keeps going.
                model.selectedAlbum?.let {
                    // Cancels the previous album's collection job, if still active, so only the
                    // newest album's images reach imageController.
                    if (fragment.scope?.isCancelled == false) {
                        fragment.scope?.cancel()
                    }
                    // The new job is launched in lifecycleScope and stored in fragment.scope by
                    // LaunchAlbumsCoroutine, ready to be cancelled on the next selection.
                    fragment.lifecycleScope.launch {
                        LaunchAlbumsCoroutine(fragment, it).invoke(this)
                    }
                }
            }
        }
    }
}
