/*
 * Handles the two buttons of the crop screen, picked by kind: kind 0 reads the current crop
 * rectangle and starts the refine job on the crop view model's scope, and any other kind navigates
 * up. Both branches log a named analytics event with an empty bundle.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import lb.Analytics;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import binding.CropImageBinding;

import com.canhub.cropper.CropImageView;


import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {
    public final int kind;
    public final CropImageFragment fragment;

    public CropClickListener(CropImageFragment cropImageFragment, int i) {
        this.kind = i;
        this.fragment = cropImageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropImageFragment cropImageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = CropImageFragment.$stable;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                CropImageBinding binding = cropImageFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The rectangle is read here, before launching, so the coroutine works on the crop
                // as it was at the moment of the tap.
                Rect cropRect = ((CropImageView) binding.cropImageView).getCropRect();
                CropViewModel viewModel = cropImageFragment.getViewModel();
                viewModel.getClass();
                // Launched on the view model scope rather than the fragment's, so the job keeps
                // running if the fragment's view goes away, until the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CropRefineJobKt.refineCrop(scope, cropRect, viewModel, cont));
                Bundle bundle = new Bundle();
                Analytics.Companion.instance().getClient().zzy("CROP_IMAGE_CLICK_DONE", bundle);
                return;
            default:
                int i2 = CropImageFragment.$stable;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                // Only pops the navigation stack; no crop result is produced on this path.
                NavHostFragment.findNavController(cropImageFragment).navigateUp();
                Bundle bundle2 = new Bundle();
                Analytics.Companion.instance().getClient().zzy("CROP_IMAGE_CLICK_BACK", bundle2);
                return;
        }
    }
}
