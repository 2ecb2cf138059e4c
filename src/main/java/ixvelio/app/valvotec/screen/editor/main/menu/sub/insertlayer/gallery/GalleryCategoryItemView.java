/*
 * Builds a category chip by inflating a layout into this FrameLayout and binding its title label.
 * The title, selection and click listener are kept in plain fields, and their setters change no
 * child widget, so whatever drives the view must copy them onto the label, the selected state and
 * the click listener afterwards. The title starts as an empty string, and the category background
 * is applied once at construction.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.LabelBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategoryItemView extends FrameLayout {
    public final LabelBinding binding;
    public OnClickListener clickListener;
    public String title;
    public boolean itemSelected;

    public final String getTitle() {
        return this.title;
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

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public GalleryCategoryItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates with this view as the root, so the layout's children are attached directly
        // under this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_gallery_category, this);
        TextView label = (TextView) am.ViewFinder.findChildViewById(R.id.title, this);
        // A missing title view stops construction, with the resource name in the message, so the
        // final binding field is only assigned when the lookup succeeds.
        if (label == null) {
            String resourceName = this.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            this.binding = new LabelBinding(this, label);
            this.title = "";
            this.setBackgroundResource(R.drawable.bg_editor_sub_menu_category);
        }
    }
}
