/*
 * Routes a click on the main editor menu to one of three optional callbacks by kind: 0 resizes, 1
 * adds text, and any other kind inserts. A null callback does nothing.
 */
package editor.menu.listeners

import android.view.View
import kotlin.jvm.functions.Function1
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView

internal class EditorMenuMainClickHandler(private val view: EditorMenuMainView, private val kind: Int) :
    Function1<Any?, Unit> {

    fun invoke(clickedView: View) {
        when (kind) {
            0 -> view.resizeCallback?.invoke()
            1 -> view.addTextCallback?.invoke()
            else -> view.insertCallback?.invoke()
        }
    }

    override fun invoke(p1: Any?) {
        invoke(p1 as View)
    }

}
