/*
 * Pairs a root view with an image and a text label so callers reach them without lookups; getRoot
 * returns the root passed in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final View rootView;

    public final ImageView icon;

    public final TextView label;

    public ImageTextBinding(View rootView, ImageView icon, TextView label, int variant) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
