/*
 * Turns clicks and color picks on an image menu item into callbacks on its EditorMenuImageView.
 * The kind fixed at construction picks the branch.
 */
package editor.menu.listeners

import android.view.View
import kotlin.jvm.functions.Function1
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView

internal class EditorMenuImageClickHandler(private val view: EditorMenuImageView, private val kind: Int) :
    Function1<Any?, Unit> {

    fun invoke(clickedView: View) {
        when (kind) {
            // Kinds 4 and 9 flip isLocked on a copy and store it back into view.item before
            // calling back, so the callback sees the new lock state.
            4, 9 -> {
                view.item = view.item.copy(
                    isLocked = view.item.isLocked.not()
                )
                view.callback?.invoke(clickedView, view.item)
            }
            else -> view.callback?.invoke(clickedView, view.item)
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Only kind 0 expects a String color. Every other kind needs a View, or the cast
            // throws.
            0 -> {
                val color = p1 as String
                view.colorCallback?.invoke(view.item, color)
            }
            else -> invoke(p1 as View)
        }
    }

}
