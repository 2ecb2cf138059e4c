/*
 * Constraint layout that inflates the white template item layout into itself and builds a binding
 * from its container, title and thumbnail views. The item and click listener are only stored in
 * fields; nothing here applies them to the views.
 */
package template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.TemplateListWhiteItemViewBinding;

import dimens.DisplayUnits;

import am.ViewFinder;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;

public final class WhiteTemplateItemView extends ConstraintLayout {
    public Template item;

    public View.OnClickListener clickListener;
    /**
     * 32 density units converted to pixels once per instance through DisplayUnits.
     */
    public final int iconSize = DisplayUnits.toPixels(32f);

    public final TemplateListWhiteItemViewBinding binding;

    public WhiteTemplateItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.template_list_white_item_view, this);
        // i tracks the id being looked up. Lookups stop at the first null, and the exception
        // thrown below names that missing view's resource.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.container, this);
        if (frameLayout != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, this);
            if (textView != null) {
                i = R.id.view_thumbnail;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.view_thumbnail, this);
                if (imageView != null) {
                    binding = new TemplateListWhiteItemViewBinding(this, frameLayout, textView, imageView);
                    return;
                }
            }
        }

        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    public final Template getItem() {
        return item;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(
            View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(Template template) {
        this.item = template;
    }
}
