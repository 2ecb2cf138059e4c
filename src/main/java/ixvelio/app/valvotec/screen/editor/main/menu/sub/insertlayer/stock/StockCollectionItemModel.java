/*
 * Epoxy model that shows one stock collection as a StockCollectionItemView with a title and a
 * preview image. The item() and clickListener() setters record their values, and item() also marks
 * a bit set so that addTo can reject a model built without an item. Binding copies the item and
 * listener onto the view, either all at once or only what differs from the previous model.
 * handlePostBind then reads both back from the view to fill the label, start the image load and
 * attach the click listener.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import binding.ShapeableImageTextBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem;


public final class StockCollectionItemModel extends EpoxyModel implements GeneratedModel {
    public StockCollectionItem item;
    /**
     * Only bit 0 is used. It records that item() was called, and addTo checks nothing else.
     */
    public final BitSet setFlags = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Epoxy compares the model's current state with its state when it was added. If anything
        // changed in between, this throws with the message given.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        StockCollectionItemView view = (StockCollectionItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        ShapeableImageTextBinding binding = view.binding;
        // getItem() throws when the view holds no item, so this step relies on bind having stored
        // one first.
        binding.label.setText(view.getItem().getTitle());
        ShapeableImageView shapeableImageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
        String previewUrl = view.getItem().getPreviewUrl();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        // Coil loads the preview URL asynchronously into the image view and shows the placeholder
        // drawable until the image arrives.
        imageRequestBuilder.data(previewUrl);
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        // Attaches the listener that bind stored on the view. When the model has no listener, this
        // sets null and removes any earlier handler.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added to the controller. A model whose item() was
        // never called fails here with IllegalStateException.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object previousView, EpoxyModel previousModel) {
        StockCollectionItemView view = (StockCollectionItemView) previousView;
        // The recycled view last showed a different model type, so there is nothing to compare
        // against and both values are pushed to the view.
        if (!(previousModel instanceof StockCollectionItemModel)) {
            view.setClickListener(this.clickListener);
            view.setItem(this.item);
            return;
        }
        StockCollectionItemModel item = (StockCollectionItemModel) previousModel;
        WrappedEpoxyModelClickListener onClickListener = this.clickListener;
        // The listener is pushed only when exactly one of the two models has one. When both are
        // non-null, the view keeps the listener it already holds.
        if ((onClickListener == null) != (null == item.clickListener)) {
            view.setClickListener(onClickListener);
        }
        StockCollectionItem item2 = this.item;
        StockCollectionItem item3 = item.item;
        // The item is pushed only when it differs by equals. If both items are null, nothing is
        // set. If the new item is null and the old one was not, the null reaches setItem, which
        // rejects it.
        if (item2 != null) {
            if (!item2.equals(item3)) {
                view.setItem(this.item);
                return;
            }
            return;
        }
        if (item3 != null) {
            view.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StockCollectionItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockCollectionItemModel stockCollectionItemModel = (StockCollectionItemModel) o;
        stockCollectionItemModel.getClass();
        StockCollectionItem stockCollectionItem = this.item;
        if (stockCollectionItem == null ? stockCollectionItemModel.item != null : !stockCollectionItem.equals(stockCollectionItemModel.item)) {
            return false;
        }
        // Listeners are compared only by whether each one is set, which matches hashCode and the
        // diff in bind.
        return (this.clickListener == null) == (stockCollectionItemModel.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        StockCollectionItemView view = (StockCollectionItemView) obj;
        view.setClickListener(this.clickListener);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        StockCollectionItemView stockCollectionItemView = new StockCollectionItemView(context, null);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so each cell
        // fills its width and takes the height of its content.
        stockCollectionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stockCollectionItemView;
    }

    @Override
    public final int hashCode() {
        // Combines super's hash, the item's hash and a 0/1 flag for the listener using factor 31.
        // For example, super 1, item hash 0 and a listener set give 28629151, then 887503681, then
        // 887503682; int overflow wraps silently.
        int hashcode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        StockCollectionItem item2 = this.item;
        return (hashcode + (item2 != null ? item2.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int b, int position, int itemCount) {
        // Returns the whole span count it is given, so in a grid each collection takes a full row.
        return b;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long b) {
        super.id(b);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        ((StockCollectionItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "StockCollectionItemViewModel_{item_StockCollectionItem=" + item + ", clickListener_OnClickListener="
                + clickListener + "}" + super.toString();
    }

    // The setters Epoxy's annotation processor writes; item is required (bit 0).

    @Override
    public final StockCollectionItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final StockCollectionItemModel item(StockCollectionItem item) {
        // Setting bit 0 is what satisfies the check in addTo. onMutation lets Epoxy refuse changes
        // to a model that has already been added.
        setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public final StockCollectionItemModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        onMutation();
        // Wraps the listener so that Epoxy can pass the model and view to it on click. Passing
        // null leaves the model with no listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
