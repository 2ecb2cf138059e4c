/*
 * Holds fifteen views of a search panel for two layout shapes, each with its own fifteen-argument
 * constructor. Each constructor assigns all fifteen fields, but the two put different widget types
 * under the same names. For example, searchInput is an EditText in the first and a plain TextView
 * in the second, and frame is a LinearLayout in one and a CardView in the other. getRoot returns
 * the ConstraintLayout root with its concrete type.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;

import ixvelio.app.valvotec.screen.search.LockedScrollView;
import v4.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
    public final TextView titleText;

    public final ImageView icon;

    public final ViewGroup searchContainer;

    public final TextView searchInput;
    public final LinearLayout optionsLayout;
    public final TextView count;

    public final View overlayView;

    public final EpoxyRecyclerView recycler;

    public final LinearLayout bottomBar;
    public final ConstraintLayout rootLayout;

    public final ViewGroup frame;

    public final View chipGroup;

    public final ViewGroup flexBox;

    public final TextView hint;

    public final View divider;

    /**
     * In this shape, divider holds the LockedScrollView, overlayView the second ImageView,
     * chipGroup the last LinearLayout and flexBox the FlexboxLayout.
     */
    public SearchPanelBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, FrameLayout frameLayout, EditText editText, LinearLayout linearLayout, TextView textView2, LockedScrollView lockedScrollView, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, FlexboxLayout flexboxLayout, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.icon = imageView;
        this.searchContainer = frameLayout;
        this.searchInput = editText;
        this.optionsLayout = linearLayout;
        this.count = textView2;
        this.divider = lockedScrollView;
        this.overlayView = imageView2;
        this.recycler = epoxyRecyclerView;
        this.bottomBar = linearLayout2;
        this.frame = linearLayout3;
        this.chipGroup = linearLayout4;
        this.flexBox = flexboxLayout;
        this.hint = textView3;
    }

    /**
     * In this shape, chipGroup holds a check box and flexBox a Toolbar. The last three text views
     * become searchInput, divider and overlayView, in that order.
     */
    public SearchPanelBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, CardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, EpoxyRecyclerView epoxyRecyclerView, TextView textView3, AppCompatCheckBox checkBox, Toolbar toolbar, TextView textView4, TextView textView5, TextView textView6) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.count = textView2;
        this.icon = imageView;
        this.frame = cardView;
        this.optionsLayout = linearLayout;
        this.bottomBar = linearLayout2;
        this.searchContainer = constraintLayout2;
        this.recycler = epoxyRecyclerView;
        this.hint = textView3;
        this.chipGroup = checkBox;
        this.flexBox = toolbar;
        this.searchInput = textView4;
        this.divider = textView5;
        this.overlayView = textView6;
    }

    /**
     * The narrower return type lets callers use ConstraintLayout methods on the root without a
     * cast.
     */
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
