package app.editor.layer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import change.ResizeChange;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;

public final class ResizeResultCallback implements ActivityResultCallback {
    public final LayerEditorActivity activity;

    public ResizeResultCallback(LayerEditorActivity layerEditorActivity) {
        this.activity = layerEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Nothing changes unless there is an Intent carrying a "data" extra.
        Intent intent = ((ActivityResult) obj).b;
        if (intent != null) {
            ResizeActivity.ResizeResult resizeResult = (ResizeActivity.ResizeResult) intent.getParcelableExtra("data");
            if (resizeResult != null) {
                int i = LayerEditorActivity.DEFAULT_FLAG;
                LayerEditorActivity layerEditorActivity = this.activity;
                // The resize is applied first and then recorded as one undo step built from the
                // same result.
                layerEditorActivity.onResizeResult(resizeResult);
                layerEditorActivity.pushUndoState(new ResizeChange(resizeResult));
            }
        }
    }
}
