/*
 * Holds the views of several panel layouts in five generic slots (container, labelView,
 * contentView, accessory, rootView), plus a variant number that records which constructor built
 * it. The adjust sub menu goes through inflate. inflate adds the layout's children to a parent,
 * finds the menu list, scroll view and slider, and binds the top action bar. That path alone also
 * fills the typed fields content, menu and image; the other constructors leave them null. Five
 * constructors fix the variant themselves, and two take it as an argument.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.slider.SnapSlider;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import v4.ViewBinding;

public final class SliderPanelBinding implements ViewBinding {
    public final ViewGroup container;

    public final View labelView;

    // Either a view or a nested binding, depending on the layout.
    public final Object accessory;

    public final View contentView;
    public final View rootView;
    public final int variant;

    // Variant 2 (the adjust sub menu): its action bar, adjustment list and slider.
    public EditorActionBinding content;
    public EpoxyRecyclerView menu;
    public SnapSlider image;

    /**
     * The same objects are stored twice: the list, scroll view and slider go into generic slots
     * and typed fields, and the action bar binding into both accessory and content, so either set
     * can be read.
     */
    public SliderPanelBinding(View view, EpoxyRecyclerView epoxyRecyclerView, NestedScrollView nestedScrollView, SnapSlider snapSlider, EditorActionBinding editorActionBinding) {
        this.variant = 2;
        this.rootView = view;
        this.container = epoxyRecyclerView;
        this.labelView = nestedScrollView;
        this.contentView = snapSlider;
        this.accessory = editorActionBinding;
        this.content = editorActionBinding;
        this.menu = epoxyRecyclerView;
        this.image = snapSlider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the adjust sub menu (R.layout.editor_sub_menu_adjust, a merge) into parent, as variant 2. */
    public static SliderPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the layout's children to parent, so parent becomes the
        // root and every lookup below runs on it.
        inflater.inflate(R.layout.editor_sub_menu_adjust, parent);
        // Only the top bar is checked, through EditorActionBinding.bind, which throws naming the
        // first absent view. The list, scroll view and slider are stored as findViewById returns
        // them.
        return new SliderPanelBinding(parent, parent.findViewById(R.id.menu), parent.findViewById(R.id.scroll_view),
                parent.findViewById(R.id.slider), EditorActionBinding.bind(parent.findViewById(R.id.view_top)));
    }

    public SliderPanelBinding(ViewGroup viewGroup, ImageView imageView, ViewGroup viewGroup2, ViewGroup viewGroup3, TextView textView, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.contentView = imageView;
        this.accessory = viewGroup2;
        this.rootView = viewGroup3;
        this.labelView = textView;
    }

    /**
     * Variant 5: the last argument is the root, and the ImageView becomes accessory.
     */
    public SliderPanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView, View view) {
        this.variant = 5;
        this.container = linearLayout;
        this.contentView = linearLayout2;
        this.accessory = imageView;
        this.labelView = textView;
        this.rootView = view;
    }

    /**
     * Differs from the other variant-taking constructor in argument order. Here the fourth
     * argument goes to accessory and the fifth, a ViewGroup, is the root. In the other one the
     * third ViewGroup is accessory and the fourth is the root.
     */
    public SliderPanelBinding(ViewGroup viewGroup, ImageView imageView, TextView textView, View view, ViewGroup viewGroup2, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.contentView = imageView;
        this.labelView = textView;
        this.accessory = view;
        this.rootView = viewGroup2;
    }

    /**
     * Variant 0: the root is the fourth argument, and the ConstraintLayout only fills container.
     */
    public SliderPanelBinding(ConstraintLayout constraintLayout, TextView textView, ShapeableImageView shapeableImageView, View view, TextView textView2) {
        this.variant = 0;
        this.container = constraintLayout;
        this.labelView = textView;
        this.accessory = shapeableImageView;
        this.rootView = view;
        this.contentView = textView2;
    }

    /**
     * Variant 7: the root is the last ImageView argument, while the FrameLayout fills container.
     */
    public SliderPanelBinding(FrameLayout frameLayout, ImageView imageView, BrushImageView brushImageView, ImageView imageView2, ImageView imageView3) {
        this.variant = 7;
        this.container = frameLayout;
        this.labelView = imageView;
        this.contentView = brushImageView;
        this.accessory = imageView2;
        this.rootView = imageView3;
    }

    /**
     * Variant 4: the first argument is the root and the ConstraintLayout fills container.
     */
    public SliderPanelBinding(View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView, ImageView imageView) {
        this.variant = 4;
        this.rootView = view;
        this.container = constraintLayout;
        this.contentView = frameLayout;
        this.labelView = textView;
        this.accessory = imageView;
    }
}
