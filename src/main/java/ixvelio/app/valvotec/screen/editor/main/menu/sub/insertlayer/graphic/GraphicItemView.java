/*
 * Builds a graphic tile from an inflated layout that holds an image and a pro badge, both
 * required. The image url, a requirePro flag and a click listener are kept in plain fields whose
 * setters change no widget. The model that drives this view loads the url into the image, shows or
 * hides the badge and installs the listener after binding.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.GraphicMenuBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicItemView extends ConstraintLayout {
    public final GraphicMenuBinding binding;
    public String url;
    public boolean requirePro;
    public OnClickListener clickListener;

    public final String getUrl() {
        String url = this.url;
        // The url has no initial value, so reading it before setUrl throws instead of returning
        // null.
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }

        return url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final boolean getRequirePro() {
        return this.requirePro;
    }

    public final void setRequirePro(boolean value) {
        this.requirePro = value;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public GraphicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_graphic_item_view, this);
        // missingId tracks the lookup in progress: if the badge is found but the image is not, the
        // error names R.id.image.
        int missingId = R.id.im_pro;
        ImageView proIcon = (ImageView) am.ViewFinder.findChildViewById(R.id.im_pro, this);
        if (proIcon != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) am.ViewFinder.findChildViewById(R.id.image, this);
            if (image != null) {
                this.binding = new GraphicMenuBinding(this, proIcon, image, 3);
                return;
            }
        }

        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
