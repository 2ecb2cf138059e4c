/*
 * Inflates the outline sub menu into a given container, then collects the resulting children from
 * that container. Because the layout is a merge, its views become direct children of parent, so
 * the binding's root is parent itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The outline sub menu (R.layout.editor_sub_menu_outline, a merge): its action bar, colours, size and blur. */
public final class OutlineBinding implements ViewBinding {
    public final View rootView;
    public final EditorActionBinding viewTop;
    public final NestedScrollView scrollView;
    public final EpoxyRecyclerView rvColor;
    public final Slider sliderSize;
    public final Slider sliderBlur;

    private OutlineBinding(ViewGroup root) {
        this.rootView = root;
        // The top action bar is wrapped in EditorActionBinding from the view_top child, so its
        // inner views are reached through viewTop.
        this.viewTop = EditorActionBinding.bind(root.findViewById(R.id.view_top));
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.rvColor = root.findViewById(R.id.rv_color);
        this.sliderSize = root.findViewById(R.id.slider_size);
        this.sliderBlur = root.findViewById(R.id.slider_blur);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OutlineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a non-null parent and attachment, which this two-argument call
        // provides. The return value is ignored because parent already holds the views.
        inflater.inflate(R.layout.editor_sub_menu_outline, parent);
        return new OutlineBinding(parent);
    }
}
