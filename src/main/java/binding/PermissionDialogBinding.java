/*
 * Keeps a dialog's views in generically named fields, mapping each constructor parameter to a
 * field by position. getRoot returns container, so the view to show is the first argument, not the
 * field called rootView.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

/**
 * The permission dialog's binding (R.layout.dialog_permission), as SliderPanelBinding holds it under
 * variant 1: root, image, message, cancel (accessory) and go-to-settings (rootView). PermissionDialog
 * uses this one while SliderPanelBinding (editor area) is out of the build.
 */
public final class PermissionDialogBinding implements ViewBinding {
    public final ViewGroup container;
    public final View contentView;
    public final View labelView;
    public final Object accessory;
    public final View rootView;
    public final int variant;

    public PermissionDialogBinding(ViewGroup viewGroup, ImageView imageView, TextView textView, View view, ViewGroup viewGroup2, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.contentView = imageView;
        this.labelView = textView;
        // accessory is typed Object, so a caller must cast it back to View before setting
        // listeners or visibility on it.
        this.accessory = view;
        this.rootView = viewGroup2;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
