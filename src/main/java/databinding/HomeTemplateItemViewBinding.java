/*
 * Gives a home grid item's code typed access to views inflated elsewhere. bind performs the
 * lookups once, and the binding only holds the references.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import v4.ViewBinding;

import ixvelio.app.valvotec.R;

/**
 * Views of home_template_item_view: the preview frame with its thumbnail and progress indicator,
 * the title and the pro icon.
 */
public final class HomeTemplateItemViewBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout previewWithThumbnail;
    public final ImageView viewThumbnail;
    public final ProgressBar progress;
    public final TextView title;
    public final ImageView iconPro;

    /**
     * Takes the views already resolved; no lookup or check happens here.
     */
    public HomeTemplateItemViewBinding(View rootView, FrameLayout previewWithThumbnail, ImageView viewThumbnail, ProgressBar progress, TextView title, ImageView iconPro) {
        this.rootView = rootView;
        this.previewWithThumbnail = previewWithThumbnail;
        this.viewThumbnail = viewThumbnail;
        this.progress = progress;
        this.title = title;
        this.iconPro = iconPro;
    }

    /**
     * Binds the children that home_template_item_view has put into rootView.
     */
    public static HomeTemplateItemViewBinding bind(View rootView) {
        // Each lookup searches rootView's tree; an id the layout lacks gives a null field rather
        // than an error.
        return new HomeTemplateItemViewBinding(
                rootView,
                rootView.findViewById(R.id.preview_with_thumbnail),
                rootView.findViewById(R.id.view_thumbnail),
                rootView.findViewById(R.id.progress),
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.icon_pro));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
