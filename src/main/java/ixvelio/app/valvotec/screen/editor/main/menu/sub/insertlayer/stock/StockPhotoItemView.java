/*
 * View for one stock photo: a ConstraintLayout that inflates its layout and wraps its image and
 * title children in a ShapeableImageTextBinding. It only stores the photo item and click listener
 * that the Epoxy model assigns during bind. The model then reads them back to populate the
 * binding.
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
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem;

import am.ViewFinder;

public final class StockPhotoItemView extends ConstraintLayout {
    public final ShapeableImageTextBinding binding;
    public View.OnClickListener clickListener;
    public StockPhotoItem item;

    public StockPhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the parent attaches the children directly, so the lookups below
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.stock_photo_item_view, this);
        // missingId is updated before each lookup, so the exception names the first absent child.
        // For example, if there is no image, R.id.image is reported and the title lookup never
        // runs.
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

    public final StockPhotoItem getItem() {
        StockPhotoItem stockPhotoItem = this.item;
        if (stockPhotoItem != null) {
            return stockPhotoItem;
        }
        // Reading the item before setItem throws an uninitialized-property error instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StockPhotoItem stockPhotoItem) {
        // A null item throws here, so a set item is never null.
        Intrinsics.checkNotNullParameter(stockPhotoItem, "<set-?>");
        this.item = stockPhotoItem;
    }
}
