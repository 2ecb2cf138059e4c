// Stand-in for Compose's RoundedCornerShape(Dp) builder (compiled name not callable from Java).
package shapes

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    @JvmStatic
    fun rounded(radiusDp: Float): CornerBasedShape = RoundedCornerShape(radiusDp.dp)
}
