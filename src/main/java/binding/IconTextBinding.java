/*
 * Keeps a ConstraintLayout root together with its icon image and text label, and getRoot returns
 * that root. The constructor takes the icon first and the root second.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

public final class IconTextBinding implements ViewBinding {

    public final AppCompatImageView icon;
    public final ConstraintLayout rootView;

    public final TextView label;

    public IconTextBinding(AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        this.icon = appCompatImageView;
        this.rootView = constraintLayout;
        this.label = textView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
