/*
 * Binds the transform sub menu: a nested scroll view with horizontal flip, vertical flip and
 * ninety-degree turn items, plus an editor action bar at the top. inflate adds the layout's
 * children to the given parent, then looks up each view on that parent. getRoot returns the
 * parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.LayerActionItemView;
import v4.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    public final EditorActionBinding viewTop;
    public final NestedScrollView scrollView;
    public final View rootView;
    public final LayerActionItemView transformFlipHorizontal;
    public final LayerActionItemView transformFlipVertical;
    public final LayerActionItemView transform90;

    public ScrollContentBinding(View rootView, NestedScrollView scrollView, LayerActionItemView itemFlipHorizontal, LayerActionItemView itemFlipVertical, LayerActionItemView itemTurnRight, EditorActionBinding actions) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.viewTop = actions;
        this.transformFlipHorizontal = itemFlipHorizontal;
        this.transformFlipVertical = itemFlipVertical;
        this.transform90 = itemTurnRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the transform sub menu (R.layout.editor_sub_menu_transform, a merge) into [parent]. */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.editor_sub_menu_transform, parent);
        // Only the top bar goes through EditorActionBinding.bind, which throws naming the first
        // missing view. The other lookups pass on whatever findViewById returns.
        return new ScrollContentBinding(parent, parent.findViewById(R.id.scroll_view),
                parent.findViewById(R.id.transform_flip_horizontal), parent.findViewById(R.id.transform_flip_vertical),
                parent.findViewById(R.id.transform_90), EditorActionBinding.bind(parent.findViewById(R.id.view_top)));
    }
}
