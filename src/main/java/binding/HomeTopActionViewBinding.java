/*
 * Groups the root and three child views of the home top action area. They are set once through the
 * constructor and never reassigned, since every field is final.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

/**
 * Views of home_top_action_view: the photo-library and take-photo entries and the empty-state box.
 */
public final class HomeTopActionViewBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout ivPhoto;
    public final ConstraintLayout ivTakePhoto;
    public final LinearLayout noImageContainer;

    /**
     * ivPhoto and noImageContainer are LinearLayouts while ivTakePhoto is a ConstraintLayout, so
     * the caller must pass views of exactly those types.
     */
    public HomeTopActionViewBinding(View rootView, LinearLayout ivPhoto, ConstraintLayout ivTakePhoto, LinearLayout noImageContainer) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivTakePhoto = ivTakePhoto;
        this.noImageContainer = noImageContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
