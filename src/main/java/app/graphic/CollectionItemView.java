/*
 * Constraint layout that inflates the collection tile and stores the url, requirePro flag and
 * click listener that CollectionItemModel assigns. Its setters only keep the values. The model's
 * post-bind step reads them and updates the image, the im_pro view and the click handler through
 * the binding built in the constructor.
 */
package app.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.GraphicMenuBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

import am.ViewFinder;

public final class CollectionItemView extends ConstraintLayout {
    public View.OnClickListener clickListener;
    public boolean requirePro;
    public String url;
    public final GraphicMenuBinding binding;

    public CollectionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_collection_item_view, this);
        // i tracks which id to report. im_pro is checked first, then image, and the first one
        // missing is named in the NullPointerException.
        int i = R.id.im_pro;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.im_pro, this);
        if (imageView != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.image, this);
            if (shapeableImageView != null) {
                this.binding = new GraphicMenuBinding(this, imageView, shapeableImageView, 1);
                return;
            }
            i = R.id.image;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getRequirePro() {
        return this.requirePro;
    }

    public final String getUrl() {
        // The url has no default. Reading it before setUrl has run throws an
        // uninitialized-property exception.
        String str = this.url;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setRequirePro(boolean z) {
        this.requirePro = z;
    }

    public final void setUrl(String str) {
        // Rejects null, so a model with a null url fails here during bind.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }
}
