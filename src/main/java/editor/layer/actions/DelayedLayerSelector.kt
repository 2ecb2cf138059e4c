/*
 * After a short suspend, re-anchors the preview's object menu and bounder to whichever layer child
 * is currently selected.
 */
package editor.layer.actions

import androidx.core.view.children
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

class DelayedLayerSelector(private val previewView: EditorPreviewView) {

    suspend fun run() {
        delay(10)
        val found = previewView.layerContainerView.children
            .firstOrNull { it.isSelected }
        // With no selected child, nothing moves.
        if (found != null) {
            previewView.positionObjectMenu(found)
            previewView.updateBounder(found)
        }
    }
}
