/*
 * Builds a graphic category item from an inflated layout that holds an icon and a title label,
 * both required. The title, selection, click listener and image url are kept in plain fields whose
 * setters touch no child widget. The model that drives this view loads the url into the icon and
 * copies the rest onto the widgets after binding. Unlike the url, the title has no initial value,
 * so reading it before setTitle throws.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ImageTextBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicCategoryItemView extends FrameLayout {
    public final ImageTextBinding binding;
    public OnClickListener clickListener;
    public String title;
    public boolean itemSelected;
    public String url;

    public final String getTitle() {
        String title = this.title;
        // An unset title fails here instead of returning null; the helper always throws, so the
        // throw null after it is never reached.
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }

        return title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setItemSelected(boolean value) {
        this.itemSelected = value;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener value) {
        this.clickListener = value;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public GraphicCategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_category, this);
        // missingId follows the lookup in progress, so if the icon is found but the label is not,
        // the error names R.id.title.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) am.ViewFinder.findChildViewById(R.id.icon, this);
        if (icon != null) {
            missingId = R.id.title;
            TextView label = (TextView) am.ViewFinder.findChildViewById(R.id.title, this);
            if (label != null) {
                this.binding = new ImageTextBinding(this, icon, label, 0);
                return;
            }
        }

        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
