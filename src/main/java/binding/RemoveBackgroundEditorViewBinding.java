/*
 * Binds to a layout that is already inflated, finding the stacked background images, the brush
 * view and the original image under the given root. The private constructor leaves bind as the
 * only entry, and bind does no inflation, so the caller must inflate remove_background_editor_view
 * first.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import v4.ViewBinding;

/**
 * The cutout pad's content (R.layout.remove_background_editor_view), which
 * RemoveBackgroundEditorView binds: the first commit's SliderPanelBinding (its variant 7) is
 * this binding, but that file belongs to the editor area and is not in the build.
 */
public final class RemoveBackgroundEditorViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView blurBackground;
    public final ImageView transparentBackground;
    public final BrushImageView brushImageView;
    public final ImageView imgOriginal;

    private RemoveBackgroundEditorViewBinding(View root) {
        // The cast requires root to be a FrameLayout; any other view type throws
        // ClassCastException before any child lookup runs.
        this.rootView = (FrameLayout) root;
        this.blurBackground = root.findViewById(R.id.blurBackground);
        this.transparentBackground = root.findViewById(R.id.transparentBackground);
        this.brushImageView = root.findViewById(R.id.brushImageView);
        this.imgOriginal = root.findViewById(R.id.imgOriginal);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RemoveBackgroundEditorViewBinding bind(View root) {
        return new RemoveBackgroundEditorViewBinding(root);
    }
}
