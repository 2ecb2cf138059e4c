/*
 * Epoxy model for HomeTemplateGenerateBackgroundView that carries an image URI and a click
 * listener. addTo requires bit 0 of setFlags to be set. The bind overloads copy the URI and
 * listener onto the view, and handlePostBind applies them to the layout root and the start icon.
 * The URI counts in equals and hashCode by value, while the listener counts only as null or
 * non-null.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import binding.VariantBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateGenerateBackgroundViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 must be set before the model is added to a controller.
     */
    public final BitSet setFlags = new BitSet(2);
    public Uri uri;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        HomeTemplateGenerateBackgroundView view = (HomeTemplateGenerateBackgroundView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        VariantBinding binding = view.binding;
        // The root layout takes the view's click listener, so the whole item is clickable.
        binding.getConstraintLayout().setOnClickListener(view.clickListener);
        ((ImageView) binding.startIcon).setImageURI(view.getUri());
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // The flag check runs after the model has been added and validated, so a missing URI fails
        // at addTo.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setUri");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeTemplateGenerateBackgroundView view = (HomeTemplateGenerateBackgroundView) object;
        // No previous model of this type, so both properties are pushed.
        if (!(previousModel instanceof HomeTemplateGenerateBackgroundViewModel)) {
            view.setClickListener(this.clickListener);
            view.setUri(this.uri);
        } else {
            HomeTemplateGenerateBackgroundViewModel that = (HomeTemplateGenerateBackgroundViewModel) previousModel;
            View.OnClickListener clickListener = this.clickListener;
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
            Uri uri = this.uri;
            Uri previousUri = that.uri;
            // Compares by value and treats two nulls as equal; the URI is pushed only when it
            // changed.
            if (uri != null ? !uri.equals(previousUri) : previousUri != null) {
                view.setUri(this.uri);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTemplateGenerateBackgroundViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeTemplateGenerateBackgroundViewModel that = (HomeTemplateGenerateBackgroundViewModel) o;
        // URIs must be equal by value, or both null.
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        HomeTemplateGenerateBackgroundView view = (HomeTemplateGenerateBackgroundView) object;
        view.setClickListener(clickListener);
        // setUri throws on null, so binding a model whose uri is null fails here.
        view.setUri(uri);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View v = new HomeTemplateGenerateBackgroundView(context, null);
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int hashCode() {
        // This is 31^5 times super.hashCode(), with int overflow wrapping.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        Uri uri = this.uri;
        // The URI hash is added, and the sum is multiplied by 31 before the listener bit is added;
        // for example, a zero super hash, a null URI and a listener give 1.
        return (result + (uri != null ? uri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills every column when the list uses a grid.
        return totalSpanCount;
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
     * Only the view's listener field is cleared; the view keeps its URI.
     */
    @Override
    public final void unbind(Object object) {
        ((HomeTemplateGenerateBackgroundView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateGenerateBackgroundViewModel_{" +
                "uri_Uri=" + uri +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
