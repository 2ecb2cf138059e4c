/*
 * Groups a ConstraintLayout root with its icon, title and subtitle views, so callers reach each
 * one without a lookup. getRoot returns the root given to the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final ImageView icon;
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public CardBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.rootView = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
