/*
 * Shows the blocking overlay: loading shows the string for messageResId, or an empty message when
 * it is null, then blockView is revealed and the retry button is hidden.
 */
package app.removebg.editor

import android.view.View
import app.viewmodel.BaseActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ShowErrorBlock(
    private val messageResId: Int?,
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend operator fun invoke() {
        val message = messageResId?.let(fragment::getString).orEmpty()
        (fragment.activity as? BaseActivity)?.showLoading(message, false)
        fragment.binding!!.blockView.visibility = View.VISIBLE
        fragment.binding!!.btnRetry.visibility = View.GONE
    }
}
