/*
 * Epoxy model for one collection-category item. It stores a title, an image url, a selected flag
 * and a click listener, and copies them onto a CollectionCategoryView in bind. After bind,
 * handlePostBind reads the values back from the view and updates its widgets, loading the image
 * with Coil. The view's setters only store values, so nothing visible changes until handlePostBind
 * runs. equals and hashCode cover the same four fields that the diffing bind compares, which lets
 * Epoxy tell when an item has changed.
 */
package app.graphic;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import binding.ShapeableImageTextBinding;

import coil.ImageLoader;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class CollectionCategoryItemModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener = null;
    public boolean itemSelected = false;
    public String title;
    public String url = null;
    /**
     * Only bit 0 is used here: title(...) sets it, and addTo checks it.
     */
    public final BitSet assignedFields = new BitSet(4);

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        // Epoxy debug check that the model's state still matches what was recorded when it was
        // added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads the values bind stored on the view, not the model's own fields, so this must run
        // after bind.
        ShapeableImageTextBinding shapeableImageTextBinding = collectionCategoryView.binding;
        ShapeableImageView shapeableImageView = shapeableImageTextBinding.image;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "icon");
        // The url is read from the field directly, so a null url reaches the request as is. The
        // title, by contrast, goes through a getter that throws when unset.
        String url = collectionCategoryView.url;
        ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        imageRequestBuilder.data(url);
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.crossfade(true);
        imageRequestBuilder.placeholder(R.drawable.ic_ixvelio_place_holder);
        // The load is queued, not awaited: the placeholder shows first and the image crossfades in
        // when it arrives.
        imageLoader.enqueue(imageRequestBuilder.build());
        // getTitle throws if bind never gave the view a title.
        shapeableImageTextBinding.label.setText(collectionCategoryView.getTitle());
        shapeableImageTextBinding.rootView.setSelected(collectionCategoryView.itemSelected);
        // Installs the stored listener as the real View click handler; the view's setClickListener
        // only kept it in a field.
        collectionCategoryView.setOnClickListener(collectionCategoryView.clickListener);
    }

    @Override
    public final void addTo(EpoxyController x_2Var) {
        super.addTo(x_2Var);
        addWithDebugValidation(x_2Var);
        // Any title(...) call sets the bit, including title(null). So only a model on which title
        // was never called fails here. A null title fails later, in bind, because the view's
        // setTitle rejects null.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel f0_2Var) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        // There is no previous model of this type to diff against, so every field is pushed to the
        // view.
        if (!(f0_2Var instanceof CollectionCategoryItemModel)) {
            collectionCategoryView.setClickListener(this.clickListener);
            collectionCategoryView.setItemSelected(this.itemSelected);
            collectionCategoryView.setTitle(this.title);
            collectionCategoryView.setUrl(this.url);
            return;
        }
        CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) f0_2Var;
        WrappedEpoxyModelClickListener g1_2Var = this.clickListener;
        // Listeners are compared only by being null or not, matching equals and hashCode. Swapping
        // one non-null listener for another is not pushed by this diff.
        if ((g1_2Var == null) != (collectionCategoryItemModel.clickListener == null)) {
            collectionCategoryView.setClickListener(g1_2Var);
        }
        boolean z = this.itemSelected;
        if (z != collectionCategoryItemModel.itemSelected) {
            collectionCategoryView.setItemSelected(z);
        }
        String str = this.title;
        // Null-aware comparison: a change from a title to null, or from null to a title, also
        // counts as a change and is pushed.
        if (str != null) {
            if (!str.equals(collectionCategoryItemModel.title)) {
                collectionCategoryView.setTitle(this.title);
            }
        } else if (collectionCategoryItemModel.title != null) {
            collectionCategoryView.setTitle(this.title);
        }
        String str2 = this.url;
        if (str2 != null) {
            if (!str2.equals(collectionCategoryItemModel.url)) {
                collectionCategoryView.setUrl(this.url);
            }
        } else if (collectionCategoryItemModel.url != null) {
            collectionCategoryView.setUrl(this.url);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof CollectionCategoryItemModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) obj;
            collectionCategoryItemModel.getClass();
            String str = this.title;
            if (str == null ? collectionCategoryItemModel.title != null : !str.equals(collectionCategoryItemModel.title)) {
                return false;
            }
            String str2 = this.url;
            if (str2 == null ? collectionCategoryItemModel.url != null : !str2.equals(collectionCategoryItemModel.url)) {
                return false;
            }
            if (this.itemSelected != collectionCategoryItemModel.itemSelected) {
                return false;
            }
            if ((this.clickListener == null) != (collectionCategoryItemModel.clickListener == null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        collectionCategoryView.setClickListener(this.clickListener);
        collectionCategoryView.setItemSelected(this.itemSelected);
        collectionCategoryView.setTitle(this.title);
        collectionCategoryView.setUrl(this.url);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        CollectionCategoryView collectionCategoryView = new CollectionCategoryView(parent.getContext());
        // -2 is WRAP_CONTENT, so the item sizes itself to its content in both directions.
        collectionCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return collectionCategoryView;
    }

    @Override
    public final int hashCode() {
        int i;
        // The base hash is scaled by 31 five times, then each field is folded in with a multiply
        // by 31. Example: base 0, title hash 1, null url, selected, no listener gives (0+1)*31=31,
        // then (31+0)*31+1=962, then 962*31+0=29822.
        int runtimeHashCode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String str = this.title;
        int hashCode = (runtimeHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            i = str2.hashCode();
        } else {
            i = 0;
        }
        int i2 = ((hashCode + i) * 31) + (this.itemSelected ? 1 : 0);
        return (i2 * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count Epoxy passes in, so each item fills a whole row of a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Clears the stored listener when the view is unbound, so the next bind starts from null.
     */
    @Override
    public final void unbind(Object obj) {
        ((CollectionCategoryView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "CollectionCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    // The setters Epoxy's annotation processor writes, under the names the collection controller
    // calls (thumbnailPath is the url); title is required (bit 0).

    @Override
    public final CollectionCategoryItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation is Epoxy's guard against changing a model after it has been added. The assigned
     * bit is what addTo later checks.
     */
    public final CollectionCategoryItemModel title(String title) {
        assignedFields.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Optional: there is no assigned bit for it, so url stays null if this is never called.
     */
    public final CollectionCategoryItemModel thumbnailPath(String url) {
        onMutation();
        this.url = url;
        return this;
    }

    public final CollectionCategoryItemModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final CollectionCategoryItemModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        onMutation();
        // Wraps the Epoxy model listener as a View.OnClickListener. Null stays null, which the
        // nullness checks in bind, equals and hashCode treat as unset.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
