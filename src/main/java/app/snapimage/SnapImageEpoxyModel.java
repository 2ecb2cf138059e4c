package app.snapimage;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import imageloading.ImageLoader;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.ItemBindingLambda;

import imageloaders.CoilImageLoaders;
import views.ViewExtensions;
import imagerequest.ImageRequestBuilder;
import imageoptions.ImageQualityOption;

/**
 * Epoxy model that loads imageUri into the holder's image view and forwards taps through
 * ItemBindingLambda; equality and hash follow imageUri and whether a click listener is set.
 */
public final class SnapImageEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    public Uri imageUri;

    public View.OnClickListener clickListener;

    @Override
    public final void a(Object holder, int position) {
        // Called before binding; the message reports that the model changed after it was added to
        // the controller.
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object holder) {
        s(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        // The model is added to the controller before d runs with that controller.
        d(controller);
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
        if (imageUri != null ? !imageUri.equals(other.imageUri) : other.imageUri != null) {
            return false;
        }
        // Only the presence of a click listener takes part in equality.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void f(Object holder) {
        bindHolder((SnapImageHolder) holder);
    }

    @Override
    public final int hashCode() {
        // Folds the superclass hash with four zero fields using multiplier 31, so those slots
        // never change the result.
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Only the listener's presence adds to the hash (1 or 0), matching equals, so swapping one
        // listener for another keeps the model equal.
        return (result + (imageUri != null ? imageUri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_snap_image_view;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object holder) {
    }

    @Override
    public final void t(EpoxyHolder holder) {
        bindHolder((SnapImageHolder) holder);
    }

    @Override
    public final String toString() {
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyHolder u() {
        return new SnapImageHolder();
    }

    public final void bindHolder(SnapImageHolder holder) {
        ImageView image = holder.image;
        if (image == null) {
            // A missing image view fails with an uninitialized-property error before any load is
            // queued.
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        Uri imageUri = this.imageUri;
        if (imageUri == null) {
            // A model bound without imageUri fails here rather than sending a null request to the
            // loader.
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
        }
        ImageLoader imageLoader = CoilImageLoaders.get(image.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(image.getContext());
        builder.data = imageUri;
        builder.target(image);
        // Requests the image at quality option 100.
        builder.qualityOption = new ImageQualityOption(100);
        imageLoader.enqueue(builder.build());
        ImageView clickTarget = holder.image;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        // The click is routed through ItemBindingLambda holding this model, not through
        // clickListener directly.
        ViewExtensions.setClickAction(clickTarget, new ItemBindingLambda(this, 1));
    }

    // Mixes the hash of each number into a single 64-bit model id.
    public final void id(Number... numbers) {
        // Starts at zero, so an empty argument list yields id 0.
        long hash = 0L;
        for (Number number : numbers) {
            long base = hash * 31L;
            long value;
            // A null number counts as 0, so null and zero give the same id.
            if (number == null) {
                value = 0L;
            } else {
                value = number.hashCode();
            }
            // The left, right and left xor-shifts spread the bits of each 32-bit hash across the
            // full 64-bit id before it is folded into the running total.
            long shiftedLeft = value ^ value << 21;
            long shiftedRight = shiftedLeft ^ shiftedLeft >>> 35;
            hash = base + (shiftedRight ^ shiftedRight << 4);
        }
        super.l(hash);
    }
}
