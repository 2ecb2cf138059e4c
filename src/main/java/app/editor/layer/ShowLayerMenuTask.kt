package app.editor.layer

import kotlinx.coroutines.delay
import layercopy.copyLayer
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

/**
 * Opens the editor menu that matches a layer's kind, after optionally waiting so the caller's own
 * UI change can settle first.
 */
class ShowLayerMenuTask(
    private val withDelay: Boolean,
    private val activity: LayerEditorActivity,
    private val layerId: Int
) {
    suspend fun run() {
        if (withDelay) {
            delay(150)
        }
        // Missing transform info or a missing layer ends the task silently, with no menu and no
        // selection change.
        val info = activity.getLayerTransformInfo(layerId) ?: return
        val layer = activity.findLayerById(layerId) ?: return
        // Re-apply the stored transform before opening the matching menu
        val value = layer.copyLayer(transformInfo = info) ?: return
        // Selection is cleared before selecting so only this layer stays selected.
        activity.layerPreview.clearSelection()
        activity.layerPreview.selectLayer(layerId)
        // Only background, image and text items open a panel; any other kind leaves the new
        // selection with no menu.
        if (value is EditorMenuBackgroundItem) {
            activity.showMenuPanel(showBackground = true)
            activity.binding.backgroundMenu.setItem(value)
            val scrollView = activity.binding.backgroundMenu.scrollView
            if (scrollView != null) {
                // Each panel starts scrolled to the top, whatever item it showed before.
                scrollView.scrollTo(0, 0)
            }
        } else {
            if (value is EditorMenuImageItem) {
                activity.showMenuPanel(showImage = true)
                activity.binding.imageMenu.setItem(value)
                val scrollView = activity.binding.imageMenu.scrollView
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0)
                }
            } else {
                if (value is EditorMenuTextItem) {
                    activity.showMenuPanel(showText = true)
                    activity.binding.textMenu.setItem(value)
                    val scrollView = activity.binding.textMenu.scrollView
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0)
                    }
                }
            }
        }
    }
}
