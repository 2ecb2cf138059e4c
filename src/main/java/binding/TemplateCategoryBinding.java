/*
 * Holds the category screen's back button, template grid, toolbar and title under generic names,
 * with getRoot returning the LinearLayout root. The caller supplies every view, plus an int that
 * is stored as given.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;

import v4.ViewBinding;

/**
 * The "see all" category screen (R.layout.fragment_template_category): back button (image), the
 * template grid (content), the toolbar and its title (label). The trailing int is the layout's
 * variant tag in the merged SliderPanelBinding the code names.
 */
public final class TemplateCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton image;
    public final EpoxyRecyclerView content;
    public final Toolbar toolbar;
    public final TextView label;
    public final int variant;

    public TemplateCategoryBinding(LinearLayout rootView, ImageButton image, EpoxyRecyclerView content, Toolbar toolbar, TextView label, int variant) {
        this.rootView = rootView;
        this.image = image;
        this.content = content;
        this.toolbar = toolbar;
        this.label = label;
        // variant is final and set once, so changing it needs a new binding.
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
