/*
 * Wraps the crop layout: back and done buttons, a CanHub CropImageView and an Epoxy ratio list.
 * inflate forwards the parent and attach flag to LayoutInflater, then the private constructor
 * casts the root and finds the children under it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The crop screen (R.layout.crop_image): back, done, the cropper and the ratio list. */
public final class CropImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button back;
    public final Button done;
    public final CropImageView cropImageView;
    public final EpoxyRecyclerView rcvRatio;

    private CropImageBinding(View root) {
        // The cast requires the view it receives to be a ConstraintLayout.
        this.rootView = (ConstraintLayout) root;
        this.back = root.findViewById(R.id.back);
        this.done = root.findViewById(R.id.done);
        this.cropImageView = root.findViewById(R.id.cropImageView);
        this.rcvRatio = root.findViewById(R.id.rcvRatio);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the new layout root only when attachToParent is false or parent
        // is null; otherwise it returns parent, and the cast and lookups act on that.
        return new CropImageBinding(inflater.inflate(R.layout.crop_image, parent, attachToParent));
    }
}
