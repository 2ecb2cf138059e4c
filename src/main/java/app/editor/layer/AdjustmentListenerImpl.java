package app.editor.layer;

import java.util.List;

import history.LayerAction;
import kotlin.jvm.internal.Intrinsics;
import editormenu.EditorMenuItem;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustListener;
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust;

public final class AdjustmentListenerImpl implements AdjustListener {
    public final LayerEditorActivity activity;

    public AdjustmentListenerImpl(LayerEditorActivity layerEditorActivity) {
        this.activity = layerEditorActivity;
    }

    @Override // ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustListener
    public final void onAdjust(EditorMenuItem editorMenuItem, List<LayerAdjust> list) {
        Intrinsics.checkNotNullParameter(list, "newAdjusts");
        // Only the layer id, the new adjust list and LayerAction.ADJUST are passed; the other
        // arguments are null.
        this.activity.applyLayerChanges(editorMenuItem.getLayerId(), null, null, null, null, null, list, LayerAction.ADJUST, null, null);
    }

    /** While the slider moves: the layer shows the values, with no history entry. */
    @Override
    public final void onAdjustPreview(EditorMenuItem editorMenuItem, List<LayerAdjust> list) {
        this.activity.applyLayerChanges(editorMenuItem.getLayerId(), null, null, null, null, null, list, null, null, null);
    }
}
