/*
 * Epoxy model that shows one image loaded from a Uri with Coil and reacts to clicks on it. The
 * setters call onMutation before changing state, and the pre- and post-bind hooks check that state
 * did not change after the model was added or while binding. Binding loads the Uri into the
 * holder's ImageView with a crossfade and attaches a click handler. Equality and hashing cover the
 * Uri and whether a click listener is set, so Epoxy can diff models.
 */
package app.snapimage;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.ItemBindingLambda;

import extensions.ViewClicksKt;

public final class SnapImageEpoxyModel extends EpoxyModelWithHolder<SnapImageHolder> implements GeneratedModel<SnapImageHolder> {

    /**
     * Set through imageUri(Uri); bindHolder throws if it is still null when binding.
     */
    public Uri imageUri;

    /**
     * Set by clickImage to a WrappedEpoxyModelClickListener, or null when no listener was given.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, SnapImageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SnapImageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model is added to the controller before addWithDebugValidation runs with that controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SnapImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SnapImageEpoxyModel other = (SnapImageEpoxyModel) o;
        // Two null Uris are equal; a null and a non-null Uri are not.
        if (imageUri != null ? !imageUri.equals(other.imageUri) : other.imageUri != null) {
            return false;
        }
        // Only the presence of a click listener takes part in equality.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(SnapImageHolder holder) {
        bindHolder(holder);
    }

    @Override
    public final int hashCode() {
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // Example: if result were 0, a Uri hash of 4 with a listener set gives (0 + 4) * 31 + 1 =
        // 125.
        return (result + (imageUri != null ? imageUri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_snap_image_view;
    }

    @Override
    public final SnapImageEpoxyModel id(long id) {
        // Returns this model rather than the base type, so setter calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(SnapImageHolder holder) {
    }

    @Override
    public final String toString() {
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final SnapImageHolder createNewHolder(ViewParent parent) {
        return new SnapImageHolder();
    }

    public final void bindHolder(SnapImageHolder holder) {
        // Fails with UninitializedPropertyAccessException naming image if the holder's view is not
        // yet set.
        ImageView image = holder.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        Uri imageUri = this.imageUri;
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
        }
        // Uses the Coil loader for the view's context; enqueue loads asynchronously and puts the
        // result into the target ImageView.
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
        builder.data(imageUri);
        builder.target(image);
        // Fades the image in over 100 ms.
        builder.crossfade(100);
        imageLoader.enqueue(builder.build());
        // Reads and checks holder.image again before attaching the click handler.
        ImageView clickTarget = holder.image;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        // A new click handler is attached on each bind, bound to this model.
        ViewClicksKt.onClick(clickTarget, new ItemBindingLambda(this, 1));
    }

    // Mixes the hash of each number into a single 64-bit model id.
    public final SnapImageEpoxyModel computeId(Number... numbers) {
        long hash = 0L;
        for (Number number : numbers) {
            // Each number multiplies the running hash by 31 and adds a scrambled value; a null or
            // zero number adds 0.
            long base = hash * 31L;
            long value;
            if (number == null) {
                value = 0L;
            } else {
                value = number.hashCode();
            }
            long shiftedLeft = value ^ value << 21;
            long shiftedRight = shiftedLeft ^ shiftedLeft >>> 35;
            // Example: one number 1 gives 1 ^ (1 << 21) = 2097153, unchanged by the >>> 35 step,
            // then 2097153 ^ 33554448 = 35651601 as the id.
            hash = base + (shiftedRight ^ shiftedRight << 4);
        }
        super.id(hash);
        return this;
    }

    public final SnapImageEpoxyModel imageUri(Uri imageUri) {
        // Called before the change so Epoxy can flag a change to a model already added to a
        // controller.
        onMutation();
        this.imageUri = imageUri;
        return this;
    }

    public final Uri imageUri() {
        return imageUri;
    }

    /** The click on the image, with the model, its holder, the view and the position. */
    public final SnapImageEpoxyModel clickImage(OnModelClickListener<SnapImageEpoxyModel, SnapImageHolder> listener) {
        onMutation();
        // A null listener clears the click listener, which also changes equality and hash.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
