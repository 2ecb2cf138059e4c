/*
 * Wraps a View.OnClickListener as a one-argument function: the argument is cast to View and passed
 * to onClick.
 */
package editor.menu.listeners

import android.view.View
import kotlin.jvm.functions.Function1

internal class DoneClickListener(private val kind: Int, private val listener: View.OnClickListener) :
    Function1<Any?, Unit> {

    fun invoke(clickedView: View) {
        listener.onClick(clickedView)
    }

    override fun invoke(p1: Any?) {
        invoke(p1 as View)
    }

}
