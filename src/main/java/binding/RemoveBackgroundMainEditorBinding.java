/*
 * Inflates the cutout refine editor and exposes its buttons, tabs, brush controls, snap pad,
 * minimap and before and after images as final fields. inflate passes the inflated view straight
 * to the private constructor, which looks up each child by id. All lookups therefore happen once,
 * at creation, and later code only reads fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.MiniMapImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;
import v4.ViewBinding;

/** The cutout refine editor (R.layout.remove_background_main_editor). */
public final class RemoveBackgroundMainEditorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button back;
    public final Button save;
    public final Button btnRefresh;
    public final Button btnCrop;
    public final Button preview;
    public final Button undo;
    public final Button redo;
    public final Button btnRetry;
    public final TabLayout tabLayout;
    public final Slider slider;
    /**
     * brushSize and blockView are plain View, so without a cast only generic View operations, such
     * as visibility or size changes, are available on them.
     */
    public final View brushSize;
    public final View blockView;
    public final RemoveBackgroundEditorView vSnapPad;
    public final MiniMapImageView minimap;
    public final ImageView cutoutImage;
    public final ImageView originalImage;
    /** The cutout layer's label, shown with the cutout thumbnail (EditorStateHandler). */
    public final TextView tvCutoutLayer;

    /**
     * Private so that inflate is the only way in. root is cast to ConstraintLayout, which must be
     * the layout's top element, unless attachToParent is true, in which case root is the parent
     * and the cast applies to it.
     */
    private RemoveBackgroundMainEditorBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.back = root.findViewById(R.id.back);
        this.save = root.findViewById(R.id.save);
        this.btnRefresh = root.findViewById(R.id.btnRefresh);
        this.btnCrop = root.findViewById(R.id.btnCrop);
        this.preview = root.findViewById(R.id.preview);
        this.undo = root.findViewById(R.id.undo);
        this.redo = root.findViewById(R.id.redo);
        this.btnRetry = root.findViewById(R.id.btnRetry);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.slider = root.findViewById(R.id.slider);
        this.brushSize = root.findViewById(R.id.brushSize);
        this.blockView = root.findViewById(R.id.blockView);
        this.vSnapPad = root.findViewById(R.id.vSnapPad);
        this.minimap = root.findViewById(R.id.minimap);
        this.cutoutImage = root.findViewById(R.id.cutoutImage);
        this.originalImage = root.findViewById(R.id.originalImage);
        this.tvCutoutLayer = root.findViewById(R.id.tvCutoutLayer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RemoveBackgroundMainEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the returned view is parent, so every findViewById searches
        // the whole parent and could match a view with the same id outside this layout.
        return new RemoveBackgroundMainEditorBinding(inflater.inflate(R.layout.remove_background_main_editor, parent, attachToParent));
    }
}
