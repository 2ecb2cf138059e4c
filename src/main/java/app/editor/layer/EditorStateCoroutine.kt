/*
 * Handles one EditorEvent taken from the view model's layer state. Reset and image-chosen events
 * update the layer image and the undo/redo buttons, then set the state back to Idle. AddLayer only
 * opens the image picker.
 */
package app.editor.layer

import history.LayerAction as ImageEnhancementType
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class EditorStateCoroutine(private val activity: LayerEditorActivity) {

    suspend operator fun invoke(data: EditorEvent) {
        when (data) {
            is EditorEvent.ResetLayer -> {
                activity.setLayerImage(data.index, false)
                activity.updateUndoRedoButtons()
                // Returning to Idle lets an equal event be emitted again later, since a StateFlow
                // does not re-deliver a value equal to its current one.
                activity.viewModel().layerState.update { EditorEvent.Idle }
            }

            is EditorEvent.ImageChosen -> {
                activity.setLayerImage(
                    data.index, true, data.uri, ImageEnhancementType.AUTO_LIGHT
                )
                activity.updateUndoRedoButtons()
                activity.viewModel().layerState.update { EditorEvent.Idle }
            }

            EditorEvent.AddLayer -> {
                activity.showImagePicker(null)
            }

            EditorEvent.Idle -> {
                // no op
            }
        }
    }
}
