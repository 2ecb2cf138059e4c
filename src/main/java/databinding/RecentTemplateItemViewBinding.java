/*
 * Gives a recent-project item's code typed access to views inflated elsewhere. bind looks them up
 * once, and the binding only keeps the references.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import v4.ViewBinding;

import ixvelio.app.valvotec.R;

/**
 * Views of recent_template_item_view: the preview frame with its thumbnail and progress indicator,
 * the select-mode checkbox and the project's "more" icon.
 */
public final class RecentTemplateItemViewBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout previewWithThumbnail;
    public final ImageView viewThumbnail;
    public final ProgressBar progress;
    public final ImageView checkbox;
    public final ImageView ivMore;

    /**
     * Takes the views as already resolved; nothing is looked up or checked here.
     */
    public RecentTemplateItemViewBinding(View rootView, FrameLayout previewWithThumbnail, ImageView viewThumbnail, ProgressBar progress, ImageView checkbox, ImageView ivMore) {
        this.rootView = rootView;
        this.previewWithThumbnail = previewWithThumbnail;
        this.viewThumbnail = viewThumbnail;
        this.progress = progress;
        this.checkbox = checkbox;
        this.ivMore = ivMore;
    }

    /**
     * Binds the children that recent_template_item_view has put into rootView.
     */
    public static RecentTemplateItemViewBinding bind(View rootView) {
        // Each lookup searches rootView's tree; a missing id gives a null field, not an error.
        return new RecentTemplateItemViewBinding(
                rootView,
                rootView.findViewById(R.id.preview_with_thumbnail),
                rootView.findViewById(R.id.view_thumbnail),
                rootView.findViewById(R.id.progress),
                rootView.findViewById(R.id.checkbox),
                rootView.findViewById(R.id.iv_more));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
