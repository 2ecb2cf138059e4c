/*
 * Frame for the see-all entry. It inflates its layout and checks that tv_text exists, without
 * keeping a reference to it. setClickListener only stores the listener; the see-all model's
 * handlePostBind installs it on the view.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

import views.ViewFinder;

public final class AddTextStyleSeeAllItemView extends FrameLayout {
    public View.OnClickListener clickListener;

    public AddTextStyleSeeAllItemView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, this);
        if (((TextView) ViewFinder.findChildViewById(R.id.tv_text, this)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.tv_text)));
        }
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
