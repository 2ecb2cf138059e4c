/*
 * Lists the device albums for the picker's overlay. setAlbums replaces the list and asks for a
 * rebuild. Each album's click selects it in the activity's view model, then hides the overlay.
 */
package ixvelio.app.valvotec.screen.picker

import app.model.SnapAlbum
import com.airbnb.epoxy.EpoxyController
import snapimage.AlbumEpoxyModel

/** The album list over the grid: a tap selects the album and closes the list. */
class AlbumPickerController(private val activity: ImagePickerActivity) : EpoxyController() {
    private var albums: List<SnapAlbum> = emptyList()

    fun setAlbums(albums: List<*>) {
        // Entries that are not SnapAlbum are dropped, so any list, even an empty one, yields only
        // albums.
        this.albums = albums.filterIsInstance<SnapAlbum>()
        requestModelBuild()
    }

    override fun buildModels() {
        for (album in albums) {
            AlbumEpoxyModel().apply {
                // Epoxy expects ids to be unique within one build, so albumId must not repeat.
                id(album.albumId)
                this.album = album
                onClick = android.view.View.OnClickListener {
                    activity.viewModel.selectAlbum(album)
                    activity.setAlbumLayoutVisible(false)
                }
            }.addTo(this)
        }
    }
}
