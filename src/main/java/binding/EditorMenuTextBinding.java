/*
 * Keeps the text layer menu's views on an existing root: title and preview texts, done, an unlock
 * panel, a scroller, a colour list and the option rows for edit text, style, alignment, transform,
 * duplicate, delete, lock, shadow, outline, adjust and reset. bind is the only entry point and
 * inflates nothing, so the caller owns the root and where it is attached. Lock, shadow, outline
 * and adjust are typed LayerActionItemView; the other options are plain Views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.valvotec.customview.LayerActionItemView;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** Hand-written view binding of R.layout.editor_menu_text: the views its view looks up. */
public final class EditorMenuTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final TextView preview;
    public final View btnDone;
    public final LayerUnlockBinding llUnlock;
    public final NestedScrollView scroller;
    public final EpoxyRecyclerView rvColor;
    public final View optionEditText;
    public final View optionStyle;
    public final View optionAlignment;
    public final View optionTransform;
    public final View optionDuplicate;
    public final View optionDelete;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView btnShadow;
    public final LayerActionItemView btnOutline;
    public final LayerActionItemView optionAdjust;
    public final View btnReset;

    /**
     * All lookups run once at construction against the given root; later changes to the tree are
     * not reflected in these fields.
     */
    private EditorMenuTextBinding(View root) {
        this.rootView = root;
        this.title = root.findViewById(R.id.title);
        this.preview = root.findViewById(R.id.preview);
        this.btnDone = root.findViewById(R.id.btn_done);
        // The ll_unlock subview is handed to a LayerUnlockBinding constructor, so the unlock panel
        // is reached through llUnlock rather than directly; if ll_unlock is missing, that
        // constructor receives null.
        this.llUnlock = new LayerUnlockBinding(root.findViewById(R.id.ll_unlock));
        this.scroller = root.findViewById(R.id.scroller);
        this.rvColor = root.findViewById(R.id.rv_color);
        this.optionEditText = root.findViewById(R.id.option_edit_text);
        this.optionStyle = root.findViewById(R.id.option_style);
        this.optionAlignment = root.findViewById(R.id.option_alignment);
        this.optionTransform = root.findViewById(R.id.option_transform);
        this.optionDuplicate = root.findViewById(R.id.option_duplicate);
        this.optionDelete = root.findViewById(R.id.option_delete);
        // findViewById's generic result is cast to LayerActionItemView here and on the next three
        // lines, so those ids must be that custom view in the layout or construction throws.
        this.optionLock = root.findViewById(R.id.option_lock);
        this.btnShadow = root.findViewById(R.id.btn_shadow);
        this.btnOutline = root.findViewById(R.id.btn_outline);
        this.optionAdjust = root.findViewById(R.id.option_adjust);
        this.btnReset = root.findViewById(R.id.btn_reset);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EditorMenuTextBinding bind(View root) {
        // Lookups happen immediately, so the root must already contain the menu's children when
        // bind is called.
        return new EditorMenuTextBinding(root);
    }
}
