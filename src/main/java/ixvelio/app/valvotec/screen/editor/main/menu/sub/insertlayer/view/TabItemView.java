/*
 * Inflates the tab layout into itself, finds the icon, indicator and title children, and wraps
 * them in a binding that the rest of the code reaches through the public binding field. The view
 * only stores the item, selection flag and click listener. TabItemViewModel sets these in bind and
 * then reads them back in handlePostBind to fill the icon and title, show or hide the indicator,
 * and attach the listener. Because of that order, setItem must run before anything calls getItem.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import am.ViewFinder;

import binding.SearchBarBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemView extends ConstraintLayout {
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public TabItem item;
    public final SearchBarBinding binding;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_insert_item_tab, this);

        // i always holds the ID currently being looked up, so the exception below names the first
        // child that is missing.
        int i = R.id.image_view;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_view, this);
        if (imageView != null) {
            i = R.id.indicator;
            View view = ViewFinder.findChildViewById(R.id.indicator, this);
            if (view != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, this);
                if (textView != null) {
                    this.binding = new SearchBarBinding(this, imageView, view, textView, 1);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returns null, and at that point i is the
        // failed ID.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws when setItem has not run yet, so callers must set the item before they read it.
     */
    public final TabItem getItem() {
        TabItem tabItem = this.item;
        if (tabItem != null) {
            return tabItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(TabItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
