/*
 * Holds the already-found views of a home template section header so callers reach them through
 * fields instead of searching the tree again. Nothing here inflates or looks up views, so the
 * caller must pass each one.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

/**
 * Views of home_template_title_view: the category title, its badge and the more icon.
 */
public final class HomeTemplateTitleViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivMore;
    public final TextView title;
    public final ImageView tvBadge;

    public HomeTemplateTitleViewBinding(View rootView, ImageView ivMore, TextView title, ImageView tvBadge) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.title = title;
        this.tvBadge = tvBadge;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
