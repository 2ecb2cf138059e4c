/*
 * Pairs a root view with one ShapeableImageView so callers reach the image without a lookup;
 * getRoot returns the root passed to the constructor.
 */
package binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import v4.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
    public final ShapeableImageView shapeImage;
    public final View rootView;

    public ShapeImageBinding(View rootView, ShapeableImageView shapeImage) {
        this.rootView = rootView;
        this.shapeImage = shapeImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
