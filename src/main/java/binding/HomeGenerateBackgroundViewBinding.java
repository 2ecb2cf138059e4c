/*
 * Holds the AI background entry's root, title and description texts and badge image; it has no
 * inflate or bind, so whoever creates the view looks up and passes each one.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v4.ViewBinding;

/**
 * Views of home_generate_background_view: title, badge and description of the AI background entry.
 */
public final class HomeGenerateBackgroundViewBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final ImageView tvBadge;
    public final TextView tvDescription;

    /**
     * tvBadge takes an ImageView, so callers set an image on it rather than text.
     */
    public HomeGenerateBackgroundViewBinding(View rootView, TextView title, ImageView tvBadge, TextView tvDescription) {
        this.rootView = rootView;
        this.title = title;
        this.tvBadge = tvBadge;
        this.tvDescription = tvDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
