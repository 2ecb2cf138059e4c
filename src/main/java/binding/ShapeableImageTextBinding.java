/*
 * Holds a root view, a shapeable image and a text label as public final fields set once in the
 * constructor; getRoot returns the stored root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import v4.ViewBinding;

public final class ShapeableImageTextBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final TextView label;
    public final View rootView;

    public ShapeableImageTextBinding(View rootView, ShapeableImageView image, TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
