/*
 * Maps clicks and color picks on a background menu item to callbacks on its
 * EditorMenuBackgroundView. The kind fixed at construction chooses the action.
 */
package editor.menu.listeners

import android.view.View
import kotlin.jvm.functions.Function1
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView

class ViewClickListener(private val view: EditorMenuBackgroundView, private val kind: Int) :
    Function1<Any?, Unit> {

    fun invoke(clickedView: View) {
        when (kind) {
            0, 1, 3 -> {
                view.callback?.invoke(clickedView, view.item)
            }
            // Kinds 2 and 4 toggle isLocked and store the copy in view.item before notifying, so
            // the callback gets the updated item.
            2, 4 -> {
                view.item = view.item.copy(isLocked = !view.item.isLocked)
                view.callback?.invoke(clickedView, view.item)
            }
            else -> {
                // Kind 5, routed here from invoke(Any?), passes the current item to
                // generateBackgroundCallback.
                view.generateBackgroundCallback?.invoke(view.item)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Any kind outside 0..5 treats the argument as a color String.
            0, 1, 2, 3, 4, 5 -> invoke(p1 as View)
            else -> {
                // The replacement item takes the new color, drops its uri and gets a default
                // LayerTransformInfo, so a picked color replaces any image and its transform.
                val color = p1 as String
                view.replaceColorCallback?.invoke(
                    view.item.copy(
                        color = color,
                        uri = null,
                        transformInfo = LayerTransformInfo()
                    )
                )
            }
        }
    }

}
