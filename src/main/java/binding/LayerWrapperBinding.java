/*
 * Groups a preview layer's three LayerImageViews and its replace hint so layer code can update the
 * image, outline and shadow together. Every view comes from the caller, and the final fields never
 * change afterward.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerImageView;
import v4.ViewBinding;

/** A preview layer (R.layout.view_layer_wrapper): the main image over its outline and shadow, and the "tap to replace" hint. */
public final class LayerWrapperBinding implements ViewBinding {
    public final View rootView;
    public final LayerImageView main;
    public final LayerImageView outline;
    public final LayerImageView shadow;
    public final LinearLayout tapToReplace;

    public LayerWrapperBinding(View rootView, LayerImageView main, LayerImageView outline, LayerImageView shadow, LinearLayout tapToReplace) {
        this.rootView = rootView;
        this.main = main;
        this.outline = outline;
        this.shadow = shadow;
        this.tapToReplace = tapToReplace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
