// Stand-in for Compose ui-graphics' Color under the minified name w0.q_2: j is Color.toString of a
// packed colour value, handed on to the real Color.
package w0

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmStatic
    fun j(value: Long): String = Color(value.toULong()).toString()
}
