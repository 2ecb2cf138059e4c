/*
 * Routes a click on an image-picker list item to the GalleryImagePickerController handler for its
 * kind. Kind 0 goes to onCameraClick, kind 1 to onEmptyClick, and any other number to
 * onImageClick. Each branch casts the model and holder to the types that handler expects.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import snapimage.AddPhotoEpoxyModel;
import app.snapimage.AddPhotoHolder;
import snapimage.CameraEpoxyModel;
import snapimage.CameraHolder;
import app.snapimage.SnapImageEpoxyModel;
import app.snapimage.SnapImageHolder;

public final class GalleryImagePickerClickAdapter implements OnModelClickListener {
    // Selects which kind of picker item this listener handles.
    public final int kind;
    public final GalleryImagePickerController controller;

    public GalleryImagePickerClickAdapter(GalleryImagePickerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        int kind = this.kind;
        GalleryImagePickerController controller = this.controller;
        // The kind must match the model that was clicked: a kind-0 adapter receiving a
        // SnapImageEpoxyModel fails with a ClassCastException at the cast.
        switch (kind) {
            case 0:
                GalleryImagePickerController.onCameraClick(controller, (CameraEpoxyModel) model, (CameraHolder) parentView, clickedView, position);
                return;
            case 1:
                GalleryImagePickerController.onEmptyClick(controller, (AddPhotoEpoxyModel) model, (AddPhotoHolder) parentView, clickedView, position);
                return;
            default:
                GalleryImagePickerController.onImageClick(controller, (SnapImageEpoxyModel) model, (SnapImageHolder) parentView, clickedView, position);
                return;
        }
    }
}
