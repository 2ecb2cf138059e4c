/*
 * One OnClickListener class whose constructor id chooses which LayerEditorActivity method a click
 * calls.
 */
package app.editor.layer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerMenuClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final LayerEditorActivity activity;

    /**
     * The activity is the first constructor argument and the id is the second, though the id field
     * is declared first.
     */
    public LayerMenuClickListener2(LayerEditorActivity layerEditorActivity, int i) {
        this.actionId = i;
        this.activity = layerEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 shows the main menu. Actions 1 and 2, and any other id, all call onDoneClick.
        switch (this.actionId) {
            // Id 0 calls finishEditing on the activity.
            case 0:
                LayerEditorActivity layerEditorActivity = this.activity;
                // checkNotNullParameter fails at click time if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(layerEditorActivity, "this$0");
                layerEditorActivity.finishEditing();
                return;
            // Ids 1 and 2 and the default branch share one body, so giving an id its own behaviour
            // means changing its case, which must stay before default.
            case 1:
                LayerEditorActivity layerEditorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(layerEditorActivity2, "this$0");
                layerEditorActivity2.onDoneClick();
                return;
            case 2:
                LayerEditorActivity layerEditorActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(layerEditorActivity3, "this$0");
                layerEditorActivity3.onDoneClick();
                return;
            default:
                LayerEditorActivity layerEditorActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(layerEditorActivity4, "this$0");
                layerEditorActivity4.onDoneClick();
                return;
        }
    }
}
