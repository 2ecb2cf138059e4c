/*
 * A static child-view lookup for view bindings; the class cannot be instantiated.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view bindings' lookup (AndroidX's ViewBindings.findChildViewById): the first view with the
 * id among the root's children and their descendants, the root itself left out; null if none.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        // A view that is not a ViewGroup has no children, so nothing can be found.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child's findViewById checks the child itself and then its subtree, so children
            // are searched depth first in index order and the first match wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
