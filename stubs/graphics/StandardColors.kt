// Stand-in for Compose's Color constants as the copied Java code reads them (packed longs).
package graphics

import androidx.compose.ui.graphics.Color

object StandardColors {
    @JvmField val contentColor: Long = Color.White.value.toLong()
}
