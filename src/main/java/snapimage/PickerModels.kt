/*
 * Epoxy models for the image picker grid and its album list. Each setter stores a value and
 * returns the model, so a controller can chain setters, and bind copies the stored values into the
 * holder's views. Models that override equals and hashCode include the fields they carry, which
 * Epoxy's diffing compares to decide whether a row must be rebound. Click setters wrap a
 * four-argument lambda so that it receives the model, holder, clicked view and adapter position.
 */
package snapimage

import android.view.View
import android.view.ViewParent
import app.model.SnapAlbum
import app.snapimage.AddPhotoHolder
import app.snapimage.LabelHolder
import app.snapimage.ThumbnailHolder
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.valvotec.R

// The picker's Epoxy models, written as Epoxy's processor writes them for the holders in app/snapimage.

/** The camera and empty tiles both hold the "add photo" view. */
typealias CameraHolder = AddPhotoHolder
/**
 * Same holder type as CameraHolder, so both tiles share one holder class and its ibAddPhoto
 * button.
 */
typealias EmptyImageHolder = AddPhotoHolder

/** The grid's header: the selected album's name and image count. */
class AlbumHeaderEpoxyModel : EpoxyModelWithHolder<LabelHolder>() {
    private var albumName = ""
    private var numberOfImages = 0
    /**
     * The text shown as the count; numberOfImages is never displayed and matters only to equals
     * and hashCode.
     */
    private var count = ""

    fun albumName(value: String) = apply { albumName = value }
    fun numberOfImages(value: Int) = apply { numberOfImages = value }
    fun count(value: String) = apply { count = value }
    /**
     * Overridden only to narrow the return type, so id(...) can sit inside a chain of this model's
     * setters.
     */
    override fun id(key: CharSequence?): AlbumHeaderEpoxyModel = apply { super.id(key) }
    /**
     * Lets the controller give the header its own span in the grid.
     */
    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): AlbumHeaderEpoxyModel = apply { super.spanSizeOverride(callback) }
    override fun getDefaultLayout() = R.layout.view_album_header
    override fun createNewHolder(parent: ViewParent) = LabelHolder()

    override fun bind(holder: LabelHolder) {
        holder.title.text = albumName
        holder.imageCount.text = count
    }

    override fun equals(other: Any?) = other is AlbumHeaderEpoxyModel && super.equals(other) &&
        albumName == other.albumName && numberOfImages == other.numberOfImages && count == other.count
    /**
     * Folds the fields with multiplier 31 in equals' order: with super hash 1, albumName hash 2, 3
     * images and count hash 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode() = ((super.hashCode() * 31 + albumName.hashCode()) * 31 + numberOfImages) * 31 + count.hashCode()
}

/** The tile before the first image that opens the camera. */
class CameraModelView : EpoxyModelWithHolder<CameraHolder>() {
    private var onClick: View.OnClickListener? = null

    /**
     * Epoxy hands the wrapped lambda this model, its holder, the clicked view and the bound
     * position; calling the setter again replaces the earlier listener.
     */
    fun onClickCamera(listener: (CameraModelView, CameraHolder, View, Int) -> Unit) = apply {
        onClick = WrappedEpoxyModelClickListener(OnModelClickListener<CameraModelView, CameraHolder> { m, h, v, p -> listener(m, h, v, p) })
    }
    override fun id(key: CharSequence?): CameraModelView = apply { super.id(key) }
    override fun getDefaultLayout() = R.layout.view_picker_camera
    override fun createNewHolder(parent: ViewParent) = CameraHolder()
    /**
     * When onClickCamera was never called the listener is null, which clears any listener left on
     * a recycled view.
     */
    override fun bind(holder: CameraHolder) = holder.ibAddPhoto.setOnClickListener(onClick)
}

/** The full-row tile of an album without images; it opens the camera too. */
class EmptyImageEpoxyModel : EpoxyModelWithHolder<EmptyImageHolder>() {
    private var onClick: View.OnClickListener? = null

    fun onClickEmpty(listener: (EmptyImageEpoxyModel, EmptyImageHolder, View, Int) -> Unit) = apply {
        onClick = WrappedEpoxyModelClickListener(OnModelClickListener<EmptyImageEpoxyModel, EmptyImageHolder> { m, h, v, p -> listener(m, h, v, p) })
    }
    override fun id(key: CharSequence?): EmptyImageEpoxyModel = apply { super.id(key) }
    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): EmptyImageEpoxyModel = apply { super.spanSizeOverride(callback) }
    override fun getDefaultLayout() = R.layout.view_picker_empty
    override fun createNewHolder(parent: ViewParent) = EmptyImageHolder()
    override fun bind(holder: EmptyImageHolder) = holder.ibAddPhoto.setOnClickListener(onClick)
}

/** An image that paging has not loaded yet. */
class LoadingEpoxyModel : EpoxyModel<View>() {
    /**
     * Has no holder: the layout alone shows the placeholder and binding sets nothing.
     */
    override fun id(key: CharSequence?): LoadingEpoxyModel = apply { super.id(key) }
    override fun getDefaultLayout() = R.layout.view_picker_loading
}

/** One album of the album list: thumbnail, name and count; a tap selects it. */
class AlbumEpoxyModel : EpoxyModelWithHolder<ThumbnailHolder>() {
    /**
     * Must be set before the model is bound, compared or hashed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var album: SnapAlbum
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.view_picker_album
    override fun createNewHolder(parent: ViewParent) = ThumbnailHolder()

    override fun bind(holder: ThumbnailHolder) {
        holder.tvTitle.text = album.name
        holder.tvCount.text = album.imageCount.toString()
        // Coil loads the thumbnail URI asynchronously into the view.
        holder.ivThumbnail.load(album.thumbnailUri)
        holder.root.setOnClickListener(onClick)
    }

    /**
     * Only album is compared, so two models that differ only in onClick count as equal and the
     * diff does not rebind them.
     */
    override fun equals(other: Any?) = other is AlbumEpoxyModel && super.equals(other) && album == other.album
    override fun hashCode() = super.hashCode() * 31 + album.hashCode()
}
