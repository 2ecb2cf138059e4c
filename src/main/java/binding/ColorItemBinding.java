/*
 * Plain holder for a colour swatch's root, its leading ImageView and two plain views; it has no
 * inflate or bind, so whoever creates the item must look the views up and pass them in.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import v4.ViewBinding;

/** One colour swatch (R.layout.snap_edit_color_item_view): the colour and the two selection rings. */
public final class ColorItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView leadingIcon;
    public final View content;
    public final View trailingView;

    /**
     * References are stored as given without checks, so a null argument stays null in its field.
     */
    public ColorItemBinding(View rootView, ImageView leadingIcon, View content, View trailingView) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.content = content;
        this.trailingView = trailingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
