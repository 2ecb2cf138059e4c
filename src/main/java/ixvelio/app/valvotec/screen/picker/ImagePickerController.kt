/*
 * Builds the picker grid from paged gallery images. Paging turns each image, or each slot not yet
 * loaded, into a model, and addModels wraps that list with an album header plus a camera tile, or
 * an empty tile when there are no models. The header album is set from outside, and clicks are
 * forwarded to the hosting activity.
 */
package ixvelio.app.valvotec.screen.picker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.model.SnapAlbum
import app.model.SnapImage
import ixvelio.app.valvotec.R
import snapimage.AlbumHeaderEpoxyModel
import snapimage.CameraHolder
import snapimage.CameraModelView
import snapimage.EmptyImageEpoxyModel
import snapimage.EmptyImageHolder
import snapimage.LoadingEpoxyModel
import app.snapimage.SnapImageEpoxyModel
import app.snapimage.SnapImageHolder

class ImagePickerController(
    private val context: Context,
    private val listener: ImagePickerListener
) : PagingDataEpoxyController<SnapImage>() {

    /**
     * Number of paged models in the last build, not counting the header or the camera or empty
     * tile; it stays 0 until the first build.
     */
    private var itemCount = 0
    private var album: SnapAlbum? = null

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Example: 10 loaded images give itemCount 10 and a final list of 12 models: the header,
        // the camera tile, then the 10 images.
        itemCount = models.size

        val allModels = mutableListOf<EpoxyModel<*>>()

        // With no album set, the header falls back to the all-photos label and shows an empty
        // count.
        allModels.add(
            AlbumHeaderEpoxyModel()
                .id("SELECTED_ALBUM_IMAGE_ID")
                .albumName(album?.name ?: context.getString(R.string.image_picker_section_all_photos))
                .numberOfImages(-1)
                .count(album?.imageCount?.toString().orEmpty())
                .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        )
        // Paging placeholders are models too, so the empty tile shows only when paging holds no
        // items at all, for example after empty data is submitted.
        if (models.isEmpty()) {
            allModels.add(
                EmptyImageEpoxyModel()
                    .id("EmptyImageEpoxyModel")
                    .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    .onClickEmpty(::onEmptyModelClick),
            )
        } else {
            allModels.add(
                CameraModelView()
                    .id("CameraModelView")
                    .onClickCamera(::onCameraModelClick)
            )
        }
        allModels.addAll(models)

        super.addModels(allModels.toList())
    }

    /**
     * A null item is a placeholder not yet loaded by paging, shown as a loading row whose id
     * comes from its position.
     */
    override fun buildItemModel(currentPosition: Int, item: SnapImage?): EpoxyModel<*> {
        return if (item != null) {
            SnapImageEpoxyModel()
                .imageUri(item.uri)
                .computeId(item.imageId)
                .clickImage(::onItemClick)
        } else {
            LoadingEpoxyModel().id("LoadingEpoxyModel", currentPosition.toLong())
        }
    }

    override suspend fun submitData(pagingData: PagingData<SnapImage>) {
        super.submitData(pagingData)
    }

    /**
     * The listener must be an ImagePickerActivity, because all three click handlers cast it; the
     * analytics event is sent with an empty bundle.
     */
    private fun onItemClick(
        model: SnapImageEpoxyModel,
        view: SnapImageHolder,
        clickView: View,
        position: Int
    ) {
        (listener as ImagePickerActivity).onImageSelected(model.imageUri())
        val bundle = Bundle()
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_IMAGE", bundle)
    }

    private fun onCameraModelClick(
        model: CameraModelView,
        view: CameraHolder,
        clickView: View,
        position: Int
    ) {
        (listener as ImagePickerActivity).openCamera()
    }

    private fun onEmptyModelClick(
        model: EmptyImageEpoxyModel,
        view: EmptyImageHolder,
        clickView: View,
        position: Int
    ) {
        (listener as ImagePickerActivity).openCamera()
    }

    fun getItemCount(): Int {
        return itemCount
    }

    fun getAlbum(): SnapAlbum? {
        return album
    }

    /**
     * This only stores the album; the header changes on the next model build.
     */
    fun setAlbum(currentAlbum: SnapAlbum?) {
        album = currentAlbum
    }

    companion object {
        /**
         * Span given to the header and the empty tile; the camera tile and the images keep their
         * default span.
         */
        private const val FULL_ROW_SPAN_COUNT = 3
    }
}
