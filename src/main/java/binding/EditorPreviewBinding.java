/*
 * Keeps the editor preview's views on a root supplied to bind: the content area, a LayerLayout for
 * layers, a touch view, the boundary frame (a plain view plus a LayerBoundaryView), a menu with
 * edit, delete and more buttons, an anchor and seven guide views. Only layerContainer and bounder
 * carry custom types; everything else is a plain View. Nothing is inflated here, so the root must
 * already hold these children, as a merged layout does once inflated into its host.
 */
package binding;

import android.view.View;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBoundaryView;
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerLayout;
import v4.ViewBinding;

/** The editor preview (R.layout.editor_preview_view merged into EditorPreviewView): layers, touch area, selection frame, layer menu, guides. */
public final class EditorPreviewBinding implements ViewBinding {
    public final View rootView;
    public final View contentView;
    public final LayerLayout layerContainer;
    public final View touchView;
    public final View viewBounder;
    public final LayerBoundaryView bounder;
    public final View menuContainer;
    public final View menuEdit;
    public final View menuDelete;
    public final View menuMore;
    public final View anchorView;
    public final View horizontalStartGuide;
    public final View horizontalGuide;
    public final View horizontalEndGuide;
    public final View verticalTopGuide;
    public final View verticalGuide;
    public final View verticalBottomGuide;
    public final View rotationGuide;

    /**
     * Each field is looked up once against the given root; an id absent from it leaves the field
     * null, and nothing here reports that.
     */
    private EditorPreviewBinding(View root) {
        this.rootView = root;
        this.contentView = root.findViewById(R.id.content_view);
        // The cast to LayerLayout happens by inference, so layer_container must be that custom
        // view or construction throws; the same holds for bounder and LayerBoundaryView.
        this.layerContainer = root.findViewById(R.id.layer_container);
        this.touchView = root.findViewById(R.id.touch_view);
        this.viewBounder = root.findViewById(R.id.view_bounder);
        this.bounder = root.findViewById(R.id.bounder);
        this.menuContainer = root.findViewById(R.id.menu_container);
        this.menuEdit = root.findViewById(R.id.menu_edit);
        this.menuDelete = root.findViewById(R.id.menu_delete);
        this.menuMore = root.findViewById(R.id.menu_more);
        this.anchorView = root.findViewById(R.id.anchor_view);
        // The seven guide views are distinct fields, one per id, so each can be shown or hidden
        // independently of the others.
        this.horizontalStartGuide = root.findViewById(R.id.horizontal_start_guide);
        this.horizontalGuide = root.findViewById(R.id.horizontal_guide);
        this.horizontalEndGuide = root.findViewById(R.id.horizontal_end_guide);
        this.verticalTopGuide = root.findViewById(R.id.vertical_top_guide);
        this.verticalGuide = root.findViewById(R.id.vertical_guide);
        this.verticalBottomGuide = root.findViewById(R.id.vertical_bottom_guide);
        this.rotationGuide = root.findViewById(R.id.rotation_guide);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EditorPreviewBinding bind(View root) {
        // No inflation happens: bind wraps whatever root it is given.
        return new EditorPreviewBinding(root);
    }
}
