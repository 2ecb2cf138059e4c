package app.editor.layer;

import java.util.List;

import change.ChangeType;
import intrinsics.Intrinsics;
import editor.menu.listeners.EditorMenuItem;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustListener;

public final class AdjustmentListenerImpl implements AdjustListener {
    public final LayerEditorActivity activity;

    public AdjustmentListenerImpl(LayerEditorActivity layerEditorActivity) {
        this.activity = layerEditorActivity;
    }

    @Override // ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustListener
    public final void updateAdjusts(EditorMenuItem editorMenuItem, List list) {
        Intrinsics.checkNotNullParameter(list, "newAdjusts");
        // Only the layer id, the new adjust list and ChangeType.ADJUST are passed. The other
        // arguments are null, and 830 is handed to applyLayerChanges as given.
        LayerEditorActivity.applyLayerChanges(this.activity, editorMenuItem.getLayerId(), null, null, null, null, null, list, ChangeType.ADJUST, null, null, 830);
    }
}
