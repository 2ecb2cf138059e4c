/*
 * Feeds paged SnapImage items into an Epoxy grid and puts one leading action cell in front of
 * them. A loaded image becomes a clickable thumbnail, while a page still loading becomes a
 * placeholder cell. When the page list is empty, a full-row empty state is shown; otherwise a
 * camera cell comes first. Both action cells, and every image click, go through the listener,
 * which is cast to GalleryFragment. An image click also logs an analytics event.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.os.Bundle
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import snapimage.CameraModelView as CameraEpoxyModel_
import snapimage.EmptyImageEpoxyModel as EmptyImageEpoxyModel_
import snapimage.LoadingEpoxyModel as LoadingEpoxyModel_
import app.snapimage.SnapImageEpoxyModel as SnapImageEpoxyModel_
import app.model.SnapImage

class GalleryImagePickerController(
    private val listener: GalleryPlaceholderMarker
) : PagingDataEpoxyController<SnapImage>() {
    /**
     * Runs on each build with the models made by buildItemModel, so the leading cell is added
     * again every time.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        val newModels = mutableListOf<EpoxyModel<*>>().apply {
            // The empty-state cell replaces the camera cell, and both call launchCamera, so the
            // camera stays reachable with no images.
            if (models.isEmpty()) {
                add(
                    EmptyImageEpoxyModel_()
                        .id("EmptyImageEpoxyModel")
                        .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                        .onClickEmpty { _, _, _, _ ->
                            (listener as GalleryFragment).launchCamera()
                        }
                )
            } else {
                add(
                    CameraEpoxyModel_()
                        .id("CameraModelView")
                        .onClickCamera { _, _, _, _ ->
                            (listener as GalleryFragment).launchCamera()
                        }
                )
            }
            // The image and loading models follow the leading cell, which shifts every image one
            // position down.
            addAll(models)
        }
        super.addModels(newModels.toList())
    }
    companion object {
        /**
         * A span size of 3 makes the empty-state cell fill a row only when the grid has 3 spans.
         */
        private const val FULL_ROW_SPAN_COUNT = 3
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: SnapImage?
    ): EpoxyModel<*> {
        // A null item is a paging placeholder for data not yet loaded.
        return if (item != null) {
            SnapImageEpoxyModel_()
                .imageUri(item.uri)
                .computeId(item.imageId)
                .clickImage { model, _, _, _ ->
                    (listener as GalleryFragment).onUriSelected(model.imageUri())
                    val prop = Bundle().apply {
                    }
                    // Logged after the URI is handed to the fragment, with an empty parameter
                    // bundle.
                    Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_IMAGE", prop)
                }
        } else {
            // Each loading cell gets an id from its position.
            LoadingEpoxyModel_()
                .id("LoadingEpoxyModel", currentPosition.toLong())
        }
    }

    /**
     * Only delegates to PagingDataEpoxyController; submitting replaces the current paged data.
     */
    override suspend fun submitData(pagingData: PagingData<SnapImage>) {
        super.submitData(pagingData)
    }
}
