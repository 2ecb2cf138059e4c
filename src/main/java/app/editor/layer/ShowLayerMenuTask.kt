/*
 * Selects one layer in the preview and opens the menu panel that matches its item type, with that
 * menu scrolled back to the top. The class is itself a suspend function of CoroutineScope, so it
 * can be passed straight in as a coroutine block; invoke ignores the scope and calls run. When
 * withDelay is true it first waits 150 ms.
 */
package app.editor.layer

import kotlinx.coroutines.delay
import layercopy.copyWith as copyLayer
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

class ShowLayerMenuTask(
    private val withDelay: Boolean,
    private val activity: LayerEditorActivity,
    private val layerId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (withDelay) {
            delay(150)
        }
        // If the transform info, the layer or the copied item is null, run returns before touching
        // the selection.
        val info = activity.getLayerTransformInfo(layerId) ?: return
        val layer = activity.findLayerById(layerId) ?: return
        // Re-apply the stored transform before opening the matching menu
        val value = layer.copyLayer(transformInfo = info) ?: return
        // The previous selection is cleared before this layer is selected.
        activity.getLayerPreview().resetSelection()
        activity.getLayerPreview().selectLayer(layerId)
        // A layer that is none of the three item types is still selected, but no menu opens.
        if (value is EditorMenuBackgroundItem) {
            activity.showMenuPanel(shouldShowBackgroundMenu = true)
            // The menu gets the copy that carries the stored transform, not the layer as found.
            activity.binding.menuBackground.setItem(value)
            val scrollView = activity.binding.menuBackground.scrollView
            if (scrollView != null) {
                scrollView.scrollTo(0, 0)
            }
        } else {
            if (value is EditorMenuImageItem) {
                activity.showMenuPanel(shouldShowImageMenu = true)
                activity.binding.menuImage.setItem(value)
                val scrollView = activity.binding.menuImage.scrollView
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0)
                }
            } else {
                if (value is EditorMenuTextItem) {
                    activity.showMenuPanel(shouldShowTextMenu = true)
                    activity.binding.menuText.setItem(value)
                    val scrollView = activity.binding.menuText.scrollView
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0)
                    }
                }
            }
        }
    }
}
