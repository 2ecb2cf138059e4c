/*
 * Turns a progress value into UI: a non-null value shows the error block with its message, and
 * null hides the block.
 */
package app.removebg.editor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import ui.state.ProgressLoading
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class StatusHandler(
    private val scope: CoroutineScope,
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend operator fun invoke(value: ProgressLoading?) {
        value?.let {
            // A messageRes of 0 means no message; it becomes null, which ShowErrorBlock shows as an
            // empty message.
            val textId = if (it.messageRes != 0) it.messageRes else null
            // The work runs on the view lifecycle's scope and is held until the view is at least
            // started, so it does not run while the view is stopped.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                ShowErrorBlock(textId, fragment)()

            }
        } ?: run {
            // collectLatest cancels only the invoke call, not this launched coroutine, so a show
            // and a later hide can both be waiting until the view starts.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                HideBlockView(fragment)()
            }
        }
    }
}
