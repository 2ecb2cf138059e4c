/*
 * Epoxy model that shows one stock photo as a StockPhotoItemView, with its author's name as the
 * label and a preview image. The item() and clickListener() setters store their values, and item()
 * also sets a bit that addTo requires. bind pushes the item and listener onto the view, either all
 * at once or only the parts that changed from the previous model. handlePostBind then reads them
 * from the view to set the text, start the image load and attach the click listener.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem;
import ixvelio.app.valvotec.data.editor.stock.User;


public final class StockPhotoItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Only bit 0, set by item(), is read, and only by addTo.
     */
    public final BitSet setFlags = new BitSet(2);
    public StockPhotoItem item;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Throws with this message if the model changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        StockPhotoItemView view = (StockPhotoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        ShapeableImageTextBinding binding = view.binding;
        TextView textView = binding.label;
        // The label shows the photo's user name. A missing user or a null name falls back to an
        // empty string, which also clears any text left on a recycled view.
        User user = view.getItem().getUser();
        String name = user != null ? user.getName() : null;
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        ShapeableImageView shapeableImageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
        // getItem() throws if bind stored no item, so this line depends on bind running before
        // post-bind.
        String previewUrl = view.getItem().getPreviewUrl();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        // Coil fetches the preview URL in the background and shows the placeholder drawable in the
        // image view until the image loads.
        imageRequestBuilder.data(previewUrl);
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        // Uses the listener that bind left on the view; a null listener removes any earlier click
        // handler.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the model is added. A model built without item() throws IllegalStateException
        // here.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object previousView, EpoxyModel previousModel) {
        StockPhotoItemView view = (StockPhotoItemView) previousView;
        // A view last bound by another model type cannot be diffed, so both the listener and the
        // item are set.
        if (!(previousModel instanceof StockPhotoItemModel)) {
            view.setClickListener(this.clickListener);
            view.setItem(this.item);
            return;
        }
        StockPhotoItemModel item = (StockPhotoItemModel) previousModel;
        WrappedEpoxyModelClickListener onClickListener = this.clickListener;
        // The listener is set only when its nullness differs from the previous model's; when both
        // are non-null the view keeps its existing listener.
        if ((onClickListener == null) != (null == item.clickListener)) {
            view.setClickListener(onClickListener);
        }
        StockPhotoItem item2 = this.item;
        StockPhotoItem item3 = item.item;
        // The item is pushed only when it is unequal by equals. Two null items leave the view
        // untouched, while a null replacing a non-null item reaches setItem, which throws.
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
        if (!(o instanceof StockPhotoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockPhotoItemModel stockPhotoItemModel = (StockPhotoItemModel) o;
        stockPhotoItemModel.getClass();
        StockPhotoItem stockPhotoItem = this.item;
        if (stockPhotoItem == null ? stockPhotoItemModel.item != null : !stockPhotoItem.equals(stockPhotoItemModel.item)) {
            return false;
        }
        // Only the presence of a listener is compared, consistent with hashCode and the diff in
        // bind.
        return (this.clickListener == null) == (stockPhotoItemModel.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        StockPhotoItemView view = (StockPhotoItemView) obj;
        view.setClickListener(this.clickListener);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        StockPhotoItemView stockPhotoItemView = new StockPhotoItemView(context, null);
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), so each cell spans its width and
        // fits its content vertically.
        stockPhotoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return stockPhotoItemView;
    }

    @Override
    public final int hashCode() {
        // Multiplies super's hash by 31 five times, adds the item's hash, multiplies by 31 and
        // adds 1 if a listener is set. For example, super 2, item hash 3 and no listener give
        // 57258302, then 57258305, then 1775007455, with int overflow wrapping.
        int hashcode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        StockPhotoItem item2 = this.item;
        return (hashcode + (item2 != null ? item2.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int b, int position, int itemCount) {
        // Each photo takes the full span count it is given.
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
        ((StockPhotoItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "StockPhotoItemViewModel_{item_StockPhotoItem=" + item + ", clickListener_OnClickListener="
                + clickListener + "}" + super.toString();
    }

    // The setters Epoxy's annotation processor writes; item is required (bit 0).

    @Override
    public final StockPhotoItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final StockPhotoItemModel item(StockPhotoItem item) {
        // Bit 0 satisfies addTo's check, and onMutation lets Epoxy refuse edits to a model that
        // has already been added.
        setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public final StockPhotoItemModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        onMutation();
        // The wrapper lets Epoxy hand the model and view to the listener on click; null clears it.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
