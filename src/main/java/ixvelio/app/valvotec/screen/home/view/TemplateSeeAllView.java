/*
 * Vertical, centred LinearLayout that inflates the see-all layout into itself and binds its image
 * and title children into an ImageTextBinding. It throws an exception naming the first missing
 * child. It also holds a click listener for its model.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import am.ViewFinder;

import binding.ImageTextBinding;

import ixvelio.app.valvotec.R;

public final class TemplateSeeAllView extends LinearLayout {

    public OnClickListener clickListener;
    public final ImageTextBinding binding;

    public TemplateSeeAllView(Context context) {
        super(context, null);

        LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);

        // id follows the lookup, so a missing title after a found image_view makes the exception
        // report title.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_view, this);
        if (imageView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, this);
            if (textView != null) {
                binding = new ImageTextBinding(this, imageView, textView, 1);
                // Orientation and gravity are set only on the success path, after both children
                // are found.
                setOrientation(LinearLayout.VERTICAL);
                setGravity(Gravity.CENTER);
                return;
            }
        }

        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
