/*
 * Holds a template card's root, its ConstraintLayout container, the FrameLayout preview frame, a
 * title text and a thumbnail image. With no inflate or bind, whoever creates the item looks the
 * views up and passes them in.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

/**
 * Views of home_template_empty_item_view: the card, its preview frame, thumbnail and title.
 */
public final class HomeTemplateEmptyItemViewBinding implements ViewBinding {
    public final View rootView;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final ImageView viewThumbnail;

    /**
     * References are stored as given; nothing is looked up or checked, so a null argument stays
     * null.
     */
    public HomeTemplateEmptyItemViewBinding(View rootView, ConstraintLayout container, FrameLayout previewContainer, TextView title, ImageView viewThumbnail) {
        this.rootView = rootView;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
