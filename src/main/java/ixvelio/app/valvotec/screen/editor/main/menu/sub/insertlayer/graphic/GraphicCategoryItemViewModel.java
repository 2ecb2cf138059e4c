/*
 * Describes one graphic category item in an Epoxy list, holding a title, an image url, a selected
 * flag and a click listener. bind copies these into the GraphicCategoryItemView's fields, either
 * fully or only where they differ from the previous model. handlePostBind then queues an image
 * load of the view's url into the icon, sets the label text and the selection, and installs the
 * listener. addTo rejects the model unless bit 0 of setProperties is set, and equals and hashCode
 * cover all four values so Epoxy can diff models.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import binding.ImageTextBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicCategoryItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Tracks which required properties were supplied; addTo reads only bit 0.
     */
    public final BitSet setProperties = new BitSet(4);
    public String title;
    public String url = null;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePostBind(Object object, int position) {
        GraphicCategoryItemView view = (GraphicCategoryItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageTextBinding binding = view.binding;
        ImageView icon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // The url is read from the view, so bind must already have copied it there.
        String url = view.url;
        // Each post-bind queues an asynchronous load through Coil's image loader for the icon's
        // context; the request targets the icon directly and shows the placeholder until the image
        // arrives.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(icon.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(icon.getContext());
        builder.data(url);
        builder.target(icon);
        builder.placeholder(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(builder.build());
        // getTitle throws if the view's title was never set, so binding needs a non-null title.
        binding.label.setText(view.getTitle());
        boolean selected = view.itemSelected;
        // The selected state goes on the root view rather than on the label.
        binding.rootView.setSelected(selected);
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The title requirement is checked only after the add, so a missing title fails when the
        // controller builds its models.
        if (!setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        GraphicCategoryItemView view = (GraphicCategoryItemView) object;
        // A previous model of another class gives nothing to compare against, so all four fields
        // are copied.
        if (!(previousModel instanceof GraphicCategoryItemViewModel)) {
            view.setTitle(this.title);
            view.setItemSelected(this.itemSelected);
            view.setClickListener(this.clickListener);
            view.setUrl(this.url);
        } else {
            GraphicCategoryItemViewModel that = (GraphicCategoryItemViewModel) previousModel;
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
                view.setTitle(this.title);
            }

            if (this.itemSelected != that.itemSelected) {
                view.setItemSelected(this.itemSelected);
            }

            // As in equals, only a switch between a null and a non-null listener counts as a
            // change.
            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }

            // Null-safe url comparison; going from a url to null re-sets it, because setUrl
            // accepts null.
            if (this.url != null ? !this.url.equals(that.url) : that.url != null) {
                view.setUrl(this.url);
            }

        }
    }

    /**
     * Clearing the listener field keeps a recycled view from carrying this model's listener into
     * its next bind.
     */
    @Override
    public final void unbind(Object object) {
        ((GraphicCategoryItemView) object).setClickListener(null);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new GraphicCategoryItemView(parent.getContext());
        // Wraps content in both directions (-2), so the item is as large as its icon and label.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GraphicCategoryItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            GraphicCategoryItemViewModel that = (GraphicCategoryItemViewModel) other;
            // Strings are compared by value with a null-safe check, and url is compared the same
            // way on the next branch.
            if (!(this.title == null ? that.title == null : ((java.lang.Object) this.title).equals(that.title))) {
                return false;
            } else if (!(this.url == null ? that.url == null : ((java.lang.Object) this.url).equals(that.url))) {
                return false;
            } else if (this.itemSelected != that.itemSelected) {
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
        GraphicCategoryItemView view = (GraphicCategoryItemView) object;
        view.setTitle(this.title);
        view.setItemSelected(this.itemSelected);
        view.setClickListener(this.clickListener);
        view.setUrl(this.url);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the item fill a full grid row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Example: with title and url both null, itemSelected false and no listener, the later
        // terms add nothing and the result is C * 31 * 31 * 31, where C is super.hashCode()
        // multiplied by 31 five times.
        int combined = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String title = this.title;
        int withTitle = (combined + (title != null ? title.hashCode() : 0)) * 31;
        String url = this.url;
        return ((withTitle + (url != null ? url.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GraphicCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
