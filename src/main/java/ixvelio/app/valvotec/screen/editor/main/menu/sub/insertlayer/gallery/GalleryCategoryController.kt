/*
 * Shows the device's albums as selectable Epoxy chips. Assigning albums or selectedItem requests a
 * model rebuild, and each chip is marked selected when its album equals selectedItem. Clicking a
 * chip sets selectedItem and tells the GalleryFragment's view model which album was chosen. The
 * view model's later UI update feeds back into both properties.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import app.model.SnapAlbum

/** The name Epoxy's processor gives the generated album chip model. */
typealias GalleryCategoryItemViewModel_ = GalleryCategoryItemViewModel

class GalleryCategoryController(
    private var listener: GalleryPlaceholderInterface
) : EpoxyController() {

    /**
     * Every assignment requests a rebuild, even when the new list equals the old one.
     */
    var albums: List<SnapAlbum> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedItem: SnapAlbum? by Delegates.observable<SnapAlbum?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        // Throws IllegalArgumentException during the build if any album has no name.
        albums.forEach { item ->
            GalleryCategoryItemViewModel_()
                .id(item.albumId)
                .title(requireNotNull(item.name) { "title cannot be null" })
                .itemSelected(selectedItem == item)
                .clickListener { model, view, clicked, position -> onAlbumClick(this, item, model as GalleryCategoryItemViewModel_, view as GalleryCategoryItemView, clicked, position) }
                .addTo(this)
        }

    }

    companion object {
        @JvmStatic
        fun onAlbumClick(
            controller: GalleryCategoryController,
            album: SnapAlbum,
            model: GalleryCategoryItemViewModel_,
            view: GalleryCategoryItemView,
            clickedView: View,
            position: Int,
        ) {
            // Setting selectedItem rebuilds the chips at once; listener must be a GalleryFragment
            // or the cast throws ClassCastException.
            controller.selectedItem = album
            (controller.listener as GalleryFragment).viewModel.selectAlbum(album)
        }
    }

}
