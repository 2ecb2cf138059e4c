/*
 * Frame layout that inflates an image-plus-label item and holds the values a
 * CollectionCategoryItemModel assigns: title, url, selected flag and click listener. Its setters
 * only store these values. The model's post-bind step then reads them and updates the image,
 * label, selection state and click handler through the binding created in the constructor.
 */
package app.graphic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ShapeableImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

import am.ViewFinder;

public final class CollectionCategoryView extends FrameLayout {
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public String title;
    public String url;
    public final ShapeableImageTextBinding binding;

    public CollectionCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_collection_category, this);
        // i tracks which id to report. The icon is checked first, then the title, and the first
        // one missing is named in the NullPointerException.
        int i = R.id.icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.icon, this);
        if (shapeableImageView != null) {
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, this);
            if (textView != null) {
                this.binding = new ShapeableImageTextBinding(this, shapeableImageView, textView);
                return;
            }
            i = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * The title has no default. Reading it before setTitle has run throws an
     * uninitialized-property exception instead of returning null.
     */
    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    /**
     * Rejects null, so a model holding a null title fails here during bind.
     */
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    /**
     * Unlike the title, the url accepts null.
     */
    public final void setUrl(String str) {
        this.url = str;
    }
}
