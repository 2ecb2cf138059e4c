/*
 * Keeps the views of one template list item so item code can set its title and thumbnail. getRoot
 * returns rootView, while container is a separate FrameLayout field.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

/**
 * Views of template_list_white_item_view: the frame, title and thumbnail of a white template.
 */
public final class TemplateListWhiteItemViewBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout container;
    public final TextView title;
    public final ImageView viewThumbnail;

    public TemplateListWhiteItemViewBinding(View rootView, FrameLayout container, TextView title, ImageView viewThumbnail) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
