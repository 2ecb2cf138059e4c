/*
 * One click listener class serves two search-screen actions, chosen by the action value given at
 * construction. Action 0 finishes the hosting activity. Any other value empties the search input
 * and launches ShowKeyboardCoroutine for the fragment.
 */
package app.search;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.valvotec.screen.search.SearchFragment;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final SearchFragment host;

        switch (action) {
            case 0:
                // close the screen
                int marker = SearchFragment.DEFAULT_FLAGS;
                host = fragment;
                Intrinsics.checkNotNullParameter(host,
                        "this$0");

                // Finishing the activity ends the whole activity, not just this fragment.
                host.requireActivity().finish();
                break;
            default:
                // clear the query field and start a new job in the view's lifecycle scope
                marker = SearchFragment.DEFAULT_FLAGS;
                host = fragment;
                Intrinsics.checkNotNullParameter(host,
                        "this$0");

                // This reads the fragment's view binding, so the click must arrive while the
                // fragment's view exists.
                View inputView = host.getBinding().searchInput;
                ((EditText) inputView).setText("");

                LifecycleOwner viewLifecycleOwner = host.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                // Launching in the view lifecycle scope ties the coroutine to the fragment's view,
                // so it is cancelled when that view is destroyed. CoroutineStart.DEFAULT schedules
                // it right away.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowKeyboardCoroutine(0L, host));
        }

    }
}
