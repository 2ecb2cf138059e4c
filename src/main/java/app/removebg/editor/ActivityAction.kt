/*
 * Kind 0 finishes the editor fragment's activity, if attached; any other kind cancels the target
 * as a Job.
 */
package app.removebg.editor

import kotlinx.coroutines.Job
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ActivityAction(
    private val target: Any,
    private val kind: Int,
) {
    operator fun invoke() {
        when (kind) {
            0 -> (target as RemoveBackgroundMainEditorFragment).activity?.finish()
            else -> (target as Job).cancel(null)
        }
    }
}
