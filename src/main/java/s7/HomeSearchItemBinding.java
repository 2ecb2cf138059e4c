/*
 * Holds the inflated root and its LinearLayout container for the search entry. getRoot returns the
 * root view given to the constructor, and the container is exposed as a public field.
 */
package s7;

import android.view.View;
import android.widget.LinearLayout;

import v4.ViewBinding;

/**
 * Views of home_search_item_view: the search entry box.
 */
public final class HomeSearchItemBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout container;

    /**
     * The variant argument is accepted but not stored.
     */
    public HomeSearchItemBinding(View rootView, LinearLayout container, int variant) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
