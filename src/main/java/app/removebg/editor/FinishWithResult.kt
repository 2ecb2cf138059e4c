/*
 * Returns a saved background-removal result to the calling activity and closes that activity.
 */
package app.removebg.editor

import android.app.Activity
import android.content.Intent
import app.viewmodel.BaseActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class FinishWithResult(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke(result: RemovingImageData?) {
        // A null value means nothing has been saved yet, so the call returns without touching the
        // activity.
        val result = result ?: return
        (fragment.activity as? BaseActivity)?.apply {
            // RemovingImageData is stored under the key "data", so it must be a type that one of
            // the putExtra overloads accepts.
            val intent = Intent().putExtra("data", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
