/*
 * Handles clicks on the layer popup's items. Every branch passes the clicked view and the target
 * view's id to the preview's more callback, then dismisses the popup.
 */
package editor.layer.actions

import android.view.View
import android.widget.PopupWindow
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

internal class PopupMenuItemClickHandler(
    private val previewView: EditorPreviewView,
    private val targetView: View,
    private val popupWindow: PopupWindow,
    // @formatter:off
    private val actionIndex: Int, /*0: duplicate, 1: delete, 2: bring front, 3: lock, _: bring back*/
    // @formatter:on
) : (View) -> Unit {


    override fun invoke(view: View) {
        // All branches are identical, so the action index does not change behavior and the
        // callback can only tell items apart by the clicked view.
        when (actionIndex) {
            0 -> {
                // If the callback is null it is skipped, but the popup still closes.
                previewView.moreCallback?.invoke(view, targetView.id)
                popupWindow.dismiss()
            }

            1 -> {
                previewView.moreCallback?.invoke(view, targetView.id)
                popupWindow.dismiss()
            }

            2 -> {
                previewView.moreCallback?.invoke(view, targetView.id)
                popupWindow.dismiss()
            }

            3 -> {
                previewView.moreCallback?.invoke(view, targetView.id)
                popupWindow.dismiss()
            }

            else -> {
                previewView.moreCallback?.invoke(view, targetView.id)
                popupWindow.dismiss()
            }
        }
    }

}
