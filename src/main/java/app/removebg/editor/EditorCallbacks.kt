/*
 * Handles bitmap callbacks and tab clicks for the editor fragment, picked by kind. Null bitmaps
 * are ignored; kinds 0 and 3 save the result, and other kinds run cutout processing.
 */
package app.removebg.editor

import android.graphics.Bitmap
import android.view.View
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class EditorCallbacks(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val kind: Int,
) {
    operator fun invoke(bitmap: Bitmap?) {
        when (kind) {
            0 -> bitmap?.let { fragment.editorViewModel.launchSaveResult(it) }
            3 -> bitmap?.let { fragment.editorViewModel.launchSaveResult(it) }
            else -> bitmap?.let { fragment.editorViewModel.launchProcessCutout(it) }
        }
    }

    /**
     * Kind 1 selects the second tab and every other kind selects the first; binding must be set.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> fragment.binding!!.tabLayout.getTabAt(1)?.select()
            else -> fragment.binding!!.tabLayout.getTabAt(0)?.select()
        }
    }
}
