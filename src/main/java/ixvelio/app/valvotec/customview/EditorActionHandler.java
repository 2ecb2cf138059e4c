/*
 * Shared editor-action listener for two search inputs: kind 0 routes the keyboard action to a
 * SearchView, and any other kind routes it to a SearchFragment. In both cases only the search
 * action is consumed. Other actions return false, so the TextView keeps its default handling for
 * them.
 */
package ixvelio.app.valvotec.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import bi.Function1;

import gg.ViewExtensions;

import ixvelio.app.valvotec.screen.search.SearchFragment;

import yc.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    /**
     * target must be a SearchView when kind is 0 and a SearchFragment otherwise, or the cast in
     * onEditorAction fails.
     */
    public EditorActionHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchView searchView = (SearchView) target;
                int defaultStyle = SearchView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(searchView, "this$0");
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH.
                if (actionId == 3) {
                    Function1 function1 = searchView.performSearch;
                    // performSearch is optional; when it is null, focus and the keyboard are still
                    // released.
                    if (function1 != null) {
                        function1.invoke(searchView.getText());
                    }
                    textView.clearFocus();
                    ViewExtensions.hideKeyboard(searchView);
                } else {
                    handled = false;
                }
                return handled;
            default:
                SearchFragment searchFragment = (SearchFragment) target;
                int defaultMode = SearchFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Here the fragment itself runs the search, and focus and the keyboard are left as
                // they are.
                if (actionId == 3) {
                    searchFragment.submitSearch();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
