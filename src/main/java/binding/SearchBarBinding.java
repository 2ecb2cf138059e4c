/*
 * Holds four views for several different layouts: a root, a leading view, a content view and a
 * trailing view. There is one constructor per layout shape, and each maps its arguments onto the
 * four fields in its own order. So the same field can hold a recycler list in one layout and an
 * image in another. getRoot returns whichever view that constructor stored as rootView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.SearchView;
import v4.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final View content;
    public final View leadingIcon;
    public final View rootView;

    public final View trailingView;

    /**
     * For the list layout, the LinearLayout is the root, the two Epoxy lists become content and
     * leadingIcon, and the search view becomes trailingView.
     */
    public SearchBarBinding(LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, SearchView searchView) {
        this.rootView = linearLayout;
        this.content = epoxyRecyclerView;
        this.leadingIcon = epoxyRecyclerView2;
        this.trailingView = searchView;
    }

    /**
     * Java picks this overload over the FrameLayout one by the static type of the second argument.
     * Here the second ImageView becomes content.
     */
    public SearchBarBinding(View view, ImageView imageView, TextView textView, ImageView imageView2) {
        this.rootView = view;
        this.leadingIcon = imageView;
        this.trailingView = textView;
        this.content = imageView2;
    }

    public SearchBarBinding(View view, FrameLayout frameLayout, TextView textView, ImageView imageView) {
        this.rootView = view;
        this.content = frameLayout;
        this.trailingView = textView;
        this.leadingIcon = imageView;
    }

    public SearchBarBinding(View view, ImageView imageView, View view2, View view3, int variant) {
        this.rootView = view;
        this.leadingIcon = imageView;
        this.content = view2;
        this.trailingView = view3;
    }

    /**
     * The TextView goes to trailingView, and the next two views fill leadingIcon and content, in
     * that order.
     */
    public SearchBarBinding(View view, TextView textView, View view2, View view3, int variant) {
        this.rootView = view;
        this.trailingView = textView;
        this.leadingIcon = view2;
        this.content = view3;
    }

    /**
     * Here the root is the ConstraintLayout passed second, not the first argument, which goes to
     * leadingIcon.
     */
    public SearchBarBinding(View view, LinearLayout linearLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout2) {
        this.leadingIcon = view;
        this.content = linearLayout;
        this.rootView = constraintLayout;
        this.trailingView = linearLayout2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
