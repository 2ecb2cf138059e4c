package binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import v4.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    public final EditorActionBinding actions;
    public final NestedScrollView scrollView;
    public final View rootView;

    /**
     * The three flip and turn item views are accepted but never stored.
     */
    public ScrollContentBinding(View rootView, NestedScrollView scrollView, LayerActionItemView itemFlipHorizontal, LayerActionItemView itemFlipVertical, LayerActionItemView itemTurnRight, EditorActionBinding actions) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.actions = actions;
    }
}
