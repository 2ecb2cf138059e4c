/*
 * Top-action header view. It inflates its layout into itself, checks for three required child
 * views and wraps them in a HomeTopActionViewBinding. It stores a click listener for its Epoxy
 * model to apply, and construction throws a NullPointerException naming the first missing view.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.HomeTopActionViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;
import am.ViewFinder;

public final class HomeTopActionView extends FrameLayout {

    public final HomeTopActionViewBinding binding;

    public View.OnClickListener clickListener;

    public HomeTopActionView(Context context) {
        // Always built in code, so no attribute set is passed to the superclass.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this);
        // The lookups run in a fixed order, and id is updated before each one so that the error
        // path can report it.
        int id = R.id.iv_photo;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(id, this);
        if (linearLayout != null) {
            id = R.id.iv_take_photo;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, this);
            if (constraintLayout != null) {
                id = R.id.no_image_container;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(id, this);
                if (linearLayout2 != null) {
                    binding = new HomeTopActionViewBinding(this, linearLayout, constraintLayout, linearLayout2);
                    return;
                }
            }
        }
        // Reached only when a required child is missing.
        final String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
