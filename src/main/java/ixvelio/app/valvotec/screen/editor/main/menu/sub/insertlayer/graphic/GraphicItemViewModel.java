/*
 * Describes one graphic tile in an Epoxy list: an image url, whether the graphic requires pro, and
 * a click listener. bind copies those values into the GraphicItemView, either fully or only where
 * they changed since the previous model. handlePostBind then queues a Coil load of the url into
 * the image, shows the pro badge only when requirePro is true, and installs the listener. A url is
 * required both by addTo and by the view, whose getter and setter reject a missing value.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import binding.GraphicMenuBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 marks that a url was supplied; no other bit is read.
     */
    public final BitSet setProperties = new BitSet(3);
    public String url;
    public boolean requirePro = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePostBind(Object object, int position) {
        GraphicItemView view = (GraphicItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        GraphicMenuBinding binding = view.binding;
        ImageView image = (ImageView) binding.containerView;//image
        Intrinsics.checkNotNullExpressionValue(image, "image");
        // getUrl throws if bind never gave the view a url.
        String url = view.getUrl();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(image.getContext());
        // The placeholder shows until the load completes, and every post-bind queues a fresh
        // request for the same target.
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(image.getContext());
        builder.data(url);
        builder.target(image);
        builder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(builder.build());
        View proIcon = (ImageView) binding.secondaryView;//imPro
        Intrinsics.checkNotNullExpressionValue(proIcon, "imPro");
        // Visibility 0 is VISIBLE and 8 is GONE, so a non-pro tile's badge takes up no space.
        proIcon.setVisibility(view.getRequirePro() ? 0 : 8);
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The url check follows the add, so a tile without a url fails when the controller builds
        // its models, not at the setter.
        if (!setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        GraphicItemView view = (GraphicItemView) object;
        if (!(previousModel instanceof GraphicItemViewModel)) {
            view.setRequirePro(this.requirePro);
            view.setClickListener(this.clickListener);
            // setUrl rejects null, so a model bound with a null url throws here.
            view.setUrl(this.url);
        } else {
            GraphicItemViewModel that = (GraphicItemViewModel) previousModel;
            // Only fields that differ from the previous model are re-set; listeners count as
            // changed only when one is null and the other is not.
            if (this.requirePro != that.requirePro) {
                view.setRequirePro(this.requirePro);
            }

            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }

            if (this.url != null ? !this.url.equals(that.url) : that.url != null) {
                view.setUrl(this.url);
            }

        }
    }

    @Override
    public final void unbind(Object object) {
        ((GraphicItemView) object).setClickListener(null);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new GraphicItemView(context, null);
        // Width -1 fills the parent and height -2 wraps the content, unlike the category items,
        // which wrap in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GraphicItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            // Equality covers url, requirePro and whether a listener is present, the same values
            // hashCode mixes.
            GraphicItemViewModel that = (GraphicItemViewModel) other;
            if (!(this.url == null ? that.url == null : ((java.lang.Object) this.url).equals(that.url))) {
                return false;
            } else if (this.requirePro != that.requirePro) {
                return false;
            } else {
                return (this.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object object) {
        GraphicItemView view = (GraphicItemView) object;
        view.setRequirePro(this.requirePro);
        view.setClickListener(this.clickListener);
        view.setUrl(this.url);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int combined = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String url = this.url;
        // Example: url null, requirePro true and a listener present give (C * 31 + 1) * 31 + 1,
        // where C is super.hashCode() multiplied by 31 five times.
        return ((combined + (url != null ? url.hashCode() : 0)) * 31 + (this.requirePro ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GraphicItemViewModel_{url_String=" + this.url + ", requirePro_Boolean=" + this.requirePro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
