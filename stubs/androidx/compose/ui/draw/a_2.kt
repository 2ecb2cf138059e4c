// Stand-in for Compose ui's draw modifiers under their minified name (ModuleKey.kt): d is
// Modifier.paint in its compiled form (bit 2 of mask: sizeToIntrinsics default true), b clipToBounds.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
  /**
   * Reads one mask bit only; other masked arguments are used as passed.
   */
  @JvmStatic
  fun d(
      modifier: Modifier,
      painter: Painter,
      alignment: Alignment,
      contentScale: ContentScale,
      alpha: Float,
      colorFilter: ColorFilter?,
      mask: Int,
  ): Modifier =
      modifier.paint(painter, (mask and 2) != 0, alignment, contentScale, alpha, colorFilter)

  @JvmStatic
  fun b(modifier: Modifier): Modifier = modifier.clipToBounds()
}
