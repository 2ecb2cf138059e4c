/*
 * Suspends 20 ms, then asks the preview to select the layer at the stored index.
 */
package editor.layer.actions

import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

class DelayedPreviewUpdater(
    private val previewView: EditorPreviewView,
    private val layerIndex: Int,
) {

    suspend fun run() {
        delay(20)
        previewView.selectLayer(layerIndex)
    }
}
