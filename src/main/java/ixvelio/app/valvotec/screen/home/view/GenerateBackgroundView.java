/*
 * Card view that inflates its layout into itself, binds the title, badge image and description
 * children, and throws if any of them is missing. It only stores a click listener, which the model
 * later puts on the root.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import am.ViewFinder;

import binding.HomeGenerateBackgroundViewBinding;

import ixvelio.app.valvotec.R;

public final class GenerateBackgroundView extends ConstraintLayout {

    /**
     * Written by setClickListener during bind and read by the model's post-bind step.
     */
    public OnClickListener clickListener;
    public final HomeGenerateBackgroundViewBinding binding;

    public GenerateBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_generate_background_view, this);

        // id always names the child being looked up, so the exception reports the first missing
        // one: with title present but tv_badge absent, the message names tv_badge.
        int id = R.id.title;
        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, this);
        if (title != null) {
            id = R.id.tv_badge;
            ImageView tvBadge = (ImageView) ViewFinder.findChildViewById(R.id.tv_badge, this);
            if (tvBadge != null) {
                id = R.id.tv_description;
                TextView tvDescription = (TextView) ViewFinder.findChildViewById(R.id.tv_description, this);
                if (tvDescription != null) {
                    // binding is assigned only on this path; every other path reaches the throw.
                    binding = new HomeGenerateBackgroundViewBinding(this, title, tvBadge, tvDescription);
                    return;
                }
            }
        }

        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
