/*
 * Handles the result of the resize screen. It reads a ResizeResult from the returned Intent,
 * applies it to the LayerEditorActivity and records it for undo.
 */
package app.editor.layer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import history.ResizeChange;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;

public final class ResizeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LayerEditorActivity activity;

    public ResizeResultCallback(LayerEditorActivity layerEditorActivity) {
        this.activity = layerEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        Intent intent = obj.getData();
        // If there is no data Intent, or no parcelable under the "data" extra, the result is
        // ignored: nothing is resized and no undo state is pushed.
        if (intent != null) {
            ResizeActivity.ResizeResult resizeResult = (ResizeActivity.ResizeResult) intent.getParcelableExtra("data");
            if (resizeResult != null) {
                LayerEditorActivity layerEditorActivity = this.activity;
                // The resize is applied first, and then a ResizeChange that wraps the same result
                // is pushed as an undo state.
                layerEditorActivity.applyResize(resizeResult);
                layerEditorActivity.pushUndoState(new ResizeChange(resizeResult));
            }
        }
    }
}
