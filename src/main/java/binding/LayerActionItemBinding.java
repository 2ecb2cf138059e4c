/*
 * Carries the views of one layer-menu action button so menu code can set the icon, the text and
 * the dot's visibility without looking them up. The caller supplies every view, and getRoot
 * returns rootView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

/** One action button of the layer menus (R.layout.layout_layer_action_item): icon, label, the applied dot. */
public final class LayerActionItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView image;
    public final TextView label;
    public final View viewDot;

    public LayerActionItemBinding(View rootView, ImageView image, TextView label, View viewDot) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.viewDot = viewDot;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
