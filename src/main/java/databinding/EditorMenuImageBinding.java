/*
 * Binds the image layer menu after its layout is inflated directly into a parent. The parent
 * itself becomes the root, and every view is found by id inside it. That includes the unlock row,
 * which gets its own LayerUnlockBinding. Because the constructor is private, inflate is the only
 * way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyRecyclerView;
import android.widget.ImageView;
import ixvelio.app.valvotec.customview.LayerActionItemView;
import binding.LayerUnlockBinding;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** Hand-written view binding of R.layout.editor_menu_image: the views its view looks up. */
public final class EditorMenuImageBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final ImageView preview;
    public final View btnDone;
    public final LayerUnlockBinding llUnlock;
    public final View llSample;
    public final View btnSampleReplace;
    public final View optionSampleDelete;
    public final NestedScrollView scroller;
    public final EpoxyRecyclerView rvColor;
    public final View btnReplace;
    public final LayerActionItemView btnAutoLight;
    public final View optionDuplicate;
    public final View optionDelete;
    public final View optionTransform;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView btnShadow;
    public final LayerActionItemView btnOutline;
    public final LayerActionItemView optionAdjust;
    public final View btnReset;

    private EditorMenuImageBinding(View root) {
        this.rootView = root;
        this.title = root.findViewById(R.id.title);
        this.preview = root.findViewById(R.id.preview);
        this.btnDone = root.findViewById(R.id.btn_done);
        // The unlock row gets its own binding object, built from the ll_unlock view found here.
        this.llUnlock = new LayerUnlockBinding(root.findViewById(R.id.ll_unlock));
        this.llSample = root.findViewById(R.id.ll_sample);
        this.btnSampleReplace = root.findViewById(R.id.btn_sample_replace);
        this.optionSampleDelete = root.findViewById(R.id.option_sample_delete);
        this.scroller = root.findViewById(R.id.scroller);
        this.rvColor = root.findViewById(R.id.rv_color);
        this.btnReplace = root.findViewById(R.id.btn_replace);
        this.btnAutoLight = root.findViewById(R.id.btn_auto_light);
        this.optionDuplicate = root.findViewById(R.id.option_duplicate);
        this.optionDelete = root.findViewById(R.id.option_delete);
        this.optionTransform = root.findViewById(R.id.option_transform);
        this.optionLock = root.findViewById(R.id.option_lock);
        this.btnShadow = root.findViewById(R.id.btn_shadow);
        this.btnOutline = root.findViewById(R.id.btn_outline);
        this.optionAdjust = root.findViewById(R.id.option_adjust);
        this.btnReset = root.findViewById(R.id.btn_reset);
    }

    /**
     * Returns the parent passed to inflate, not a view the layout created.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static EditorMenuImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a parent and no attach flag, LayoutInflater adds the layout's views to the parent,
        // so the parent must not be null.
        inflater.inflate(R.layout.editor_menu_image, parent);
        // The parent is bound, not the inflated view, so every lookup searches the parent's whole
        // tree.
        return new EditorMenuImageBinding(parent);
    }
}
