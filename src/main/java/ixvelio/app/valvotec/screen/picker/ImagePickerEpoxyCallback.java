/*
 * Sends Epoxy model clicks in the picker list to the matching static handler on
 * ImagePickerController, picked by the kind set at construction: 0 for image items, 1 for empty
 * placeholders and any other value for the camera item.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import snapimage.CameraEpoxyModel;
import snapimage.CameraHolder;
import snapimage.SnapEmptyEpoxyModel;
import snapimage.SnapEmptyHolder;
import app.snapimage.SnapImageEpoxyModel;
import app.snapimage.SnapImageHolder;

public final class ImagePickerEpoxyCallback implements OnModelClickListener {
    public final int kind;
    public final ImagePickerController controller;

    public ImagePickerEpoxyCallback(ImagePickerController imagePickerController, int i) {
        this.kind = i;
        this.controller = imagePickerController;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        switch (this.kind) {
            case 0:
                // The casts assume this listener was attached to a model and holder of the
                // matching type; a mismatch throws ClassCastException here.
                ImagePickerController.onItemClick(this.controller, (SnapImageEpoxyModel) epoxyModel, (SnapImageHolder) obj, view, i);
                return;
            case 1:
                ImagePickerController.onEmptyModelClick(this.controller, (SnapEmptyEpoxyModel) epoxyModel, (SnapEmptyHolder) obj, view, i);
                return;
            default:
                ImagePickerController.onCameraModelClick(this.controller, (CameraEpoxyModel) epoxyModel, (CameraHolder) obj, view, i);
                return;
        }
    }
}
