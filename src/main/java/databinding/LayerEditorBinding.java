/*
 * Inflates the layer editor screen and holds typed references to its toolbar buttons, its preview
 * views and every menu and submenu panel. The editor code then switches panels and wires clicks
 * through these fields. The constructor is private, so inflate is the only way to build one, and
 * all lookups happen once, at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;
import v4.ViewBinding;

/** The layer editor screen (R.layout.activity_layer_editor): toolbar, preview with its thumbnail, and the menu panels. */
public final class LayerEditorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View toolbar;
    public final View back;
    public final View undo;
    public final View redo;
    public final View save;
    public final View previewArea;
    public final EditorPreviewLayout layerPreviewLayout;
    public final EditorPreviewView layerPreview;
    public final ImageView layerPreviewThumbnail;
    public final EditorMenuLayout menuLayout;
    public final EditorMenuMainView menuMain;
    public final EditorMenuImageView menuImage;
    public final EditorMenuTextView menuText;
    public final EditorMenuBackgroundView menuBackground;
    public final EditorSubMenuShadowView subMenuShadow;
    public final EditorSubMenuOutlineView subMenuOutline;
    public final EditorSubMenuTransformView subMenuTransform;
    public final EditorSubmenuAdjustView subMenuAdjust;

    private LayerEditorBinding(ConstraintLayout root) {
        this.rootView = root;
        // Each findViewById searches the whole tree under the ConstraintLayout root, so views
        // nested in the toolbar, preview area or menu layout are found too. A missing id gives a
        // null field.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.back = root.findViewById(R.id.back);
        this.undo = root.findViewById(R.id.undo);
        this.redo = root.findViewById(R.id.redo);
        this.save = root.findViewById(R.id.save);
        this.previewArea = root.findViewById(R.id.preview_area);
        // Assigning to a field of a custom type throws ClassCastException if the layout declares a
        // different class for that id.
        this.layerPreviewLayout = root.findViewById(R.id.layer_preview_layout);
        this.layerPreview = root.findViewById(R.id.layer_preview);
        this.layerPreviewThumbnail = root.findViewById(R.id.layer_preview_thumbnail);
        // menuLayout is looked up on its own; the menus and submenus that follow are also found
        // directly from the root, not through it.
        this.menuLayout = root.findViewById(R.id.menu_layout);
        this.menuMain = root.findViewById(R.id.menu_main);
        this.menuImage = root.findViewById(R.id.menu_image);
        this.menuText = root.findViewById(R.id.menu_text);
        this.menuBackground = root.findViewById(R.id.menu_background);
        this.subMenuShadow = root.findViewById(R.id.sub_menu_shadow);
        this.subMenuOutline = root.findViewById(R.id.sub_menu_outline);
        this.subMenuTransform = root.findViewById(R.id.sub_menu_transform);
        this.subMenuAdjust = root.findViewById(R.id.sub_menu_adjust);
    }

    /**
     * Returns the ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayerEditorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller sets the root as content. The
        // layout's root must be a ConstraintLayout or the cast throws.
        return new LayerEditorBinding((ConstraintLayout) inflater.inflate(R.layout.activity_layer_editor, null, false));
    }
}
