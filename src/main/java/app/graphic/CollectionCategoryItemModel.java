package app.graphic;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import binding.ShapeableImageTextBinding;

import imaging.ImageLoader;

import app.imageops.CoilImageLoaders;

import imaging.request.ImageRequestBuilder;

import app.crop.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

/**
 * Epoxy model for CollectionCategoryView. equals and hashCode cover title, url and selection, and
 * check only whether a click listener exists.
 */
public final class CollectionCategoryItemModel extends f0_2 implements n0_2 {
    public g1_2 clickListener = null;
    public boolean itemSelected = false;
    public String title;
    public String url = null;
    public final BitSet assignedFields = new BitSet(4);

    @Override
    public final void a(Object obj, int i) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Reads url, title, selection and listener from the view, so f or e must have copied them onto
     * it first.
     */
    @Override
    public final void b(int i, Object obj) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        s(i, "The model was changed during the bind call.");
        ShapeableImageTextBinding shapeableImageTextBinding = collectionCategoryView.binding;
        ShapeableImageView shapeableImageView = shapeableImageTextBinding.icon;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "icon");
        // url may be null here, unlike title, which throws if unset.
        String url = collectionCategoryView.url;
        ImageLoader imageLoader = CoilImageLoaders.getImageLoader(shapeableImageView.getContext());
        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(shapeableImageView.getContext());
        imageRequestBuilder.data = url;
        imageRequestBuilder.target(shapeableImageView);
        imageRequestBuilder.crossfade();
        imageRequestBuilder.placeholder(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(imageRequestBuilder.build());
        shapeableImageTextBinding.label.setText(collectionCategoryView.getTitle());
        shapeableImageTextBinding.root.setSelected(collectionCategoryView.itemSelected);
        // Applies the stored listener to the view itself; a null listener removes it.
        collectionCategoryView.setOnClickListener(collectionCategoryView.clickListener);
    }

    /**
     * Throws unless bit 0 of assignedFields, the bit checked for the title, is set.
     */
    @Override
    public final void c(x_2 x_2Var) {
        x_2Var.addInternal(this);
        d(x_2Var);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    /**
     * Given a different model class, every field is copied. Given the same class, only changed
     * fields are copied.
     */
    @Override
    public final void e(f0_2 f0_2Var, Object obj) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        if (!(f0_2Var instanceof CollectionCategoryItemModel)) {
            collectionCategoryView.setClickListener(this.clickListener);
            collectionCategoryView.setItemSelected(this.itemSelected);
            collectionCategoryView.setTitle(this.title);
            collectionCategoryView.setUrl(this.url);
            return;
        }
        CollectionCategoryItemModel collectionCategoryItemModel = (CollectionCategoryItemModel) f0_2Var;
        g1_2 g1_2Var = this.clickListener;
        // Listeners compare by nullness only, so replacing one non-null listener with another
        // leaves the old one on the view.
        if ((g1_2Var == null) != (collectionCategoryItemModel.clickListener == null)) {
            collectionCategoryView.setClickListener(g1_2Var);
        }
        boolean z = this.itemSelected;
        if (z != collectionCategoryItemModel.itemSelected) {
            collectionCategoryView.setItemSelected(z);
        }
        // Null-safe string compare: null and non-null differ, and two nulls match.
        String str = this.title;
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

    /**
     * Must agree with hashCode: same fields and the same nullness rule for the listener.
     */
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

    /**
     * Copies all four fields onto the view without comparing.
     */
    @Override
    public final void f(Object obj) {
        CollectionCategoryView collectionCategoryView = (CollectionCategoryView) obj;
        collectionCategoryView.setClickListener(this.clickListener);
        collectionCategoryView.setItemSelected(this.itemSelected);
        collectionCategoryView.setTitle(this.title);
        collectionCategoryView.setUrl(this.url);
    }

    /**
     * Built in code with wrap_content on both axes, which is why i() throws.
     */
    @Override
    public final View h(ViewGroup parent) {
        CollectionCategoryView collectionCategoryView = new CollectionCategoryView(parent.getContext());
        collectionCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return collectionCategoryView;
    }

    /**
     * Hashes fields in the order equals checks them; the listener adds 1 if present, else 0.
     */
    @Override
    public final int hashCode() {
        int i;
        int runtimeHashCode = HashUtils.getRuntimeHashCode(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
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
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    /**
     * Calls super, then returns this, keeping the concrete type for chaining.
     */
    @Override
    public final f0_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Clears only the stored field; the view's own listener stays until the next bind.
     */
    @Override
    public final void r(Object obj) {
        ((CollectionCategoryView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "CollectionCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
