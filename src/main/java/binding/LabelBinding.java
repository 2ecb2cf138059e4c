/*
 * Holds a layout's root view and one text view inside it, each exposed as a public final field.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

public final class LabelBinding implements ViewBinding {

    public final View img;

    public final TextView hint;

    public LabelBinding(View view, TextView textView) {
        this.img = view;
        this.hint = textView;
    }

    // The first view is the layout's root.
    @Override
    public View getRoot() {
        return img;
    }
}
