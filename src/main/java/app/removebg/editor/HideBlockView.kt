/*
 * Dismisses loading when the host is a BaseActivity, then hides blockView; binding must be set.
 */
package app.removebg.editor

import android.view.View
import app.viewmodel.BaseActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class HideBlockView(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend operator fun invoke() {
        (fragment.activity as? BaseActivity)?.dismissLoading()
        fragment.binding!!.blockView.visibility = View.GONE
    }
}
