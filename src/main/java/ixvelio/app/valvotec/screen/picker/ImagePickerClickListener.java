/*
 * One click listener class serves three buttons of the image picker screen, picked by the kind
 * given at construction: kind 0 toggles the album layout, kind 1 hides it, and any other kind acts
 * as a back press. Each branch calls back into the held activity and then returns.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import binding.ImagePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerClickListener(ImagePickerActivity imagePickerActivity, int i) {
        this.kind = i;
        this.activity = imagePickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImagePickerActivity imagePickerActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ImagePickerActivity.$stable;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                ImagePickerBinding binding = imagePickerActivity.binding;
                // Throws a NullPointerException when the activity's binding field is null at click
                // time.
                Intrinsics.checkNotNull(binding);
                View view2 = binding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(view2, "layoutAlbum");
                // Visibility 0 is View.VISIBLE, so a shown album layout is hidden, and a hidden or
                // gone one is shown.
                imagePickerActivity.setAlbumLayoutVisible(view2.getVisibility() != 0);
                return;
            case 1:
                int i2 = ImagePickerActivity.$stable;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                imagePickerActivity.setAlbumLayoutVisible(false);
                return;
            default:
                int i3 = ImagePickerActivity.$stable;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                imagePickerActivity.onBackPressed();
                return;
        }
    }
}
