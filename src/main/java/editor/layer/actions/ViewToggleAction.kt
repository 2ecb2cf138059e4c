/*
 * A one-shot callback that can refresh the preview's bounder and object-menu position for the
 * target view, then clears the shared result holder.
 */
package editor.layer.actions

import android.view.View
import kotlin.jvm.internal.Ref
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

internal class ViewToggleAction(
    private val showView: Boolean,
    private val previewView: EditorPreviewView,
    private val targetView: View,
    private val hideView: Boolean,
    private val resultHolder: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (showView) {
            previewView.updateBounder(targetView)
        }
        if (hideView) {
            previewView.positionObjectMenu(targetView)
        }
        // The holder is cleared whether or not either flag was set.
        resultHolder.element = null
    }
}
