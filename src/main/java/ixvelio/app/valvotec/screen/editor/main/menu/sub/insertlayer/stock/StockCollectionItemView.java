/*
 * View for one stock collection: a ConstraintLayout that inflates its own layout and binds the
 * image and title children into a ShapeableImageTextBinding. It holds the item and click listener
 * that the Epoxy model sets during bind. The model reads them back in handlePostBind to fill the
 * binding, and the view itself does not draw from them.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ShapeableImageTextBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem;

import am.ViewFinder;

public final class StockCollectionItemView extends ConstraintLayout {
    public final ShapeableImageTextBinding binding;
    public View.OnClickListener clickListener;
    public StockCollectionItem item;

    public StockCollectionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the parent attaches the layout's children directly to this view,
        // so the lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.stock_collection_item_view, this);
        // missingId follows the id looked up last, so the exception names whichever child is
        // absent. For example, if the image is found but the title is not, tv_title is reported.
        int missingId = R.id.image;
        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(R.id.image, this);
        if (image != null) {
            missingId = R.id.tv_title;
            TextView title = (TextView) ViewFinder.findChildViewById(R.id.tv_title, this);
            if (title != null) {
                binding = new ShapeableImageTextBinding(this, image, title);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final StockCollectionItem getItem() {
        StockCollectionItem stockCollectionItem = this.item;
        if (stockCollectionItem != null) {
            return stockCollectionItem;
        }
        // Reading the item before setItem has run throws an uninitialized-property error instead
        // of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StockCollectionItem stockCollectionItem) {
        // A null item is rejected with an exception, so once an item has been set it stays
        // non-null.
        Intrinsics.checkNotNullParameter(stockCollectionItem, "<set-?>");
        this.item = stockCollectionItem;
    }
}
