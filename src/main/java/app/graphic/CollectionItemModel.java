/*
 * Epoxy model for one collection image tile, carrying an image url, a requirePro flag and a click
 * listener. bind copies these onto a CollectionItemView, either all at once or only those that
 * differ from the previous model. handlePostBind then reads them back from the view: it queues a
 * Coil image load, shows or hides the im_pro view and installs the click handler. equals and
 * hashCode use the same three fields the diff compares.
 */
package app.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import binding.GraphicMenuBinding;

import coil.ImageLoader;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class CollectionItemModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener = null;
    public boolean requirePro = false;
    public String url;
    /**
     * Only bit 0 is used: url(...) sets it, and addTo checks it.
     */
    public final BitSet assignedFields = new BitSet(3);

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        // Checks that bind itself did not change the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        GraphicMenuBinding graphicMenuBinding = collectionItemView.binding;
        ShapeableImageView shapeableImageView = (ShapeableImageView) graphicMenuBinding.containerView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "image");
        // getUrl throws if the view never received a url. A null url would already have failed in
        // the view's setUrl.
        String url = collectionItemView.getUrl();
        ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        imageRequestBuilder.data(url);
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.crossfade(true);
        imageRequestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        ImageView imageView = (ImageView) graphicMenuBinding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imPro");
        // 0 is VISIBLE and 8 is GONE, so when requirePro is false the view also takes no layout
        // space.
        imageView.setVisibility(collectionItemView.requirePro ? 0 : 8);
        collectionItemView.setOnClickListener(collectionItemView.clickListener);
    }

    @Override
    public final void addTo(EpoxyController x_2Var) {
        super.addTo(x_2Var);
        addWithDebugValidation(x_2Var);
        // Only a model on which url(...) was never called fails here. url(null) passes this check
        // and then fails in the view's setUrl during bind.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel f0_2Var) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        if (!(f0_2Var instanceof CollectionItemModel)) {
            collectionItemView.setRequirePro(this.requirePro);
            collectionItemView.setClickListener(this.clickListener);
            collectionItemView.setUrl(this.url);
            return;
        }
        CollectionItemModel collectionItemModel = (CollectionItemModel) f0_2Var;
        boolean z = this.requirePro;
        // Only fields that differ from the previously bound model are pushed, so an unchanged tile
        // does no view work.
        if (z != collectionItemModel.requirePro) {
            collectionItemView.setRequirePro(z);
        }
        WrappedEpoxyModelClickListener g1_2Var = this.clickListener;
        // Listeners are compared by nullness alone, as in equals and hashCode.
        if ((g1_2Var == null) != (collectionItemModel.clickListener == null)) {
            collectionItemView.setClickListener(g1_2Var);
        }
        String str = this.url;
        // Null-aware comparison, so a change between null and a value is also pushed.
        if (str != null) {
            if (!str.equals(collectionItemModel.url)) {
                collectionItemView.setUrl(this.url);
            }
        } else if (collectionItemModel.url != null) {
            collectionItemView.setUrl(this.url);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof CollectionItemModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            CollectionItemModel collectionItemModel = (CollectionItemModel) obj;
            collectionItemModel.getClass();
            String str = this.url;
            if (str == null ? collectionItemModel.url != null : !str.equals(collectionItemModel.url)) {
                return false;
            }
            if (this.requirePro != collectionItemModel.requirePro) {
                return false;
            }
            if ((this.clickListener == null) != (collectionItemModel.clickListener == null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        CollectionItemView collectionItemView = (CollectionItemView) obj;
        collectionItemView.setRequirePro(this.requirePro);
        collectionItemView.setClickListener(this.clickListener);
        collectionItemView.setUrl(this.url);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CollectionItemView collectionItemView = new CollectionItemView(context, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the tile fills the parent's width and sizes
        // its height to content.
        collectionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return collectionItemView;
    }

    @Override
    public final int hashCode() {
        int runtimeHashCode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String str = this.url;
        // Example: base hash 0, url hash 2, requirePro true, listener set gives (0+2)*31+1=63,
        // then 63*31+1=1954.
        return ((((runtimeHashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.requirePro ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count, so each tile fills a whole grid row.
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

    @Override
    public final void unbind(Object obj) {
        ((CollectionItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "CollectionItemViewModel_{url_String=" + this.url + ", requirePro_Boolean=" + this.requirePro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    // The setters Epoxy's annotation processor writes, under the names the collection controller
    // calls (requiredPro is requirePro); url is required (bit 0).

    @Override
    public final CollectionItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final CollectionItemModel url(String url) {
        assignedFields.set(0);
        onMutation();
        this.url = url;
        return this;
    }

    /**
     * Optional flag with no assigned bit; it defaults to false.
     */
    public final CollectionItemModel requiredPro(boolean requirePro) {
        onMutation();
        this.requirePro = requirePro;
        return this;
    }

    public final CollectionItemModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        onMutation();
        // Null stays null. Otherwise the Epoxy listener is wrapped as a View.OnClickListener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
