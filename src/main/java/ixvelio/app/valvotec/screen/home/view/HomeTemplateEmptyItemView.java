/*
 * Item view for a template grid cell. It inflates a fixed layout into itself and requires four
 * child views, which it wraps in a HomeTemplateEmptyItemViewBinding. It also keeps a template, a
 * click listener and two string attributes that callers set and read. If any required child is
 * missing, construction fails with a NullPointerException that names the missing resource. A read
 * of the template before it has been set also throws.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.HomeTemplateEmptyItemViewBinding;
import dimens.DisplayUnits;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;
import am.ViewFinder;

public final class HomeTemplateEmptyItemView extends ConstraintLayout {
    public final HomeTemplateEmptyItemViewBinding binding;
    /**
     * 24 converted to pixels by DisplayUnits.toPixels once, at construction.
     */
    public final int defaultSize;

    /**
     * Must be set with setItem before getItem is called.
     */
    public Template item;

    public View.OnClickListener clickListener;

    /**
     * Starts as an empty string and can never be null, because setGridCol rejects null.
     */
    public String gridCol = "";
    /**
     * Unlike gridCol, this may be null and has no default.
     */
    public String maxDimension;

    public HomeTemplateEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
        // id always holds the last ID looked up, so when a lookup fails, the error message names
        // that ID.
        int id = R.id.container;
        // The lookups run in a fixed order (container, preview container, title, thumbnail), and
        // the first missing view stops the chain.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, this);
        if (constraintLayout != null) {
            id = R.id.preview_container;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, this);
            if (frameLayout != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(id, this);
                if (textView != null) {
                    id = R.id.view_thumbnail;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, this);
                    if (imageView != null) {
                        binding = new HomeTemplateEmptyItemViewBinding(this, constraintLayout, frameLayout, textView, imageView);
                        defaultSize = DisplayUnits.toPixels(24f);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the crash point to the
        // missing view.
        final String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getGridCol() {
        return gridCol;
    }

    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        } else {
            // Throws Kotlin's UninitializedPropertyAccessException when item is still unset; the
            // following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public final String getMaxDimension() {
        return maxDimension;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setGridCol(String str) {
        // Throws if str is null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        gridCol = str;
    }

    public final void setItem(Template template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public final void setMaxDimension(String str) {
        maxDimension = str;
    }
}
