package app.editor.layer;

import android.view.View;

import intrinsics.Intrinsics;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * One listener class shared by several buttons. actionId, fixed at construction, picks the action
 * that runs on click.
 */
public final class LayerMenuClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final LayerEditorActivity activity;

    public LayerMenuClickListener2(LayerEditorActivity layerEditorActivity, int i) {
        this.actionId = i;
        this.activity = layerEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 shows the main menu. Actions 1 and 2, and any other id, all call onDoneClicked.
        switch (this.actionId) {
            case 0:
                LayerEditorActivity layerEditorActivity = this.activity;
                int i = LayerEditorActivity.DEFAULT_FLAG;
                // Throws if the activity reference is null, before the action runs.
                Intrinsics.checkNotNullParameter(layerEditorActivity, "this$0");
                layerEditorActivity.showMainMenu();
                return;
            case 1:
                LayerEditorActivity layerEditorActivity2 = this.activity;
                int i2 = LayerEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(layerEditorActivity2, "this$0");
                layerEditorActivity2.onDoneClicked();
                return;
            case 2:
                LayerEditorActivity layerEditorActivity3 = this.activity;
                int i3 = LayerEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(layerEditorActivity3, "this$0");
                layerEditorActivity3.onDoneClicked();
                return;
            default:
                LayerEditorActivity layerEditorActivity4 = this.activity;
                int i4 = LayerEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(layerEditorActivity4, "this$0");
                layerEditorActivity4.onDoneClicked();
                return;
        }
    }
}
