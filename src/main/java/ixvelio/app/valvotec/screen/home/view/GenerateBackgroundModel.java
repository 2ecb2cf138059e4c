/*
 * Epoxy model for the full-width generate-background card. It creates a GenerateBackgroundView in
 * code and passes a click listener into it on bind. After each bind it reads a badge setting from
 * RemoteConfigManager to show, pick or hide the badge image, then moves the listener onto the
 * view's root. Bind must come before post-bind, since post-bind takes the listener back from the
 * view. Equality and hashing look only at whether a listener is present, not which one.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.core.RemoteConfigManager;

import binding.HomeGenerateBackgroundViewBinding;


import kotlin.text.StringsKt;

import ixvelio.app.valvotec.R;

public final class GenerateBackgroundModel extends EpoxyModel implements GeneratedModel {

    /**
     * Null means no click handling; unbind also resets the view's listener to null.
     */
    public View.OnClickListener clickListener_OnClickListener = null;

    /**
     * Diff bind: the listener is reapplied only when it changes between null and non-null, so one
     * non-null listener replacing another leaves the view holding the earlier one.
     */
    @Override
    public final void bind(Object o, EpoxyModel lastModel) {
        GenerateBackgroundView object = (GenerateBackgroundView) o;
        if (!(lastModel instanceof GenerateBackgroundModel)) {
            object.setClickListener(clickListener_OnClickListener);
            return;
        }
        GenerateBackgroundModel that = (GenerateBackgroundModel) lastModel;
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public final void bind(Object object) {
        ((GenerateBackgroundView) object).setClickListener(clickListener_OnClickListener);
    }

    /**
     * Clearing the listener stops a recycled view from carrying this model's handler.
     */
    @Override
    public final void unbind(Object object) {
        ((GenerateBackgroundView) object).setClickListener(null);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        GenerateBackgroundView object = (GenerateBackgroundView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // A null setting becomes an empty string, so the blank test below hides the badge.
        String generateBackgroundBadge = RemoteConfigManager.INSTANCE.getHomeConfig().getGenerateBackgroundBadge();
        if (generateBackgroundBadge == null) {
            generateBackgroundBadge = "";
        }
        HomeGenerateBackgroundViewBinding binding = object.binding;
        ImageView tvBadge = (ImageView) binding.tvBadge;
        // The badge is hidden when the remote config gives no text.
        tvBadge.setVisibility(!StringsKt.isBlank(generateBackgroundBadge) ? View.VISIBLE : View.GONE);
        // Matching ignores case, so "Hot" selects badge_hot. A non-blank value other than new or
        // hot keeps the badge visible without setting a new image.
        if (StringsKt.equals(generateBackgroundBadge, "new", true)) {
            ((ImageView) binding.tvBadge).setImageResource(R.drawable.badge_new);
        } else if (StringsKt.equals(generateBackgroundBadge, "hot", true)) {
            ((ImageView) binding.tvBadge).setImageResource(R.drawable.badge_hot);
        }
        // The listener stored during bind reaches the root only here, so the card responds to
        // clicks only after post-bind; a null listener removes any root click handler.
        binding.getRoot().setOnClickListener(object.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Views come from buildView, so there is no layout resource id to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Takes the whole row: in a 2-span grid the card covers both spans.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        GenerateBackgroundView view = new GenerateBackgroundView(context, null);
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenerateBackgroundModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GenerateBackgroundModel that = (GenerateBackgroundModel) o;
        return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    /**
     * 31 to the fifth power is 28629151, so a base hash of 1 becomes 28629151, plus 1 when a
     * listener is set; int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * (31 * (31 * (31 * (31 * result))));
        result = result + (this.clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeAIGenerateBackgroundViewModel_{clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
