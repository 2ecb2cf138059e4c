// Stand-in for Compose foundation's PressInteraction.Press under the copied press steps' name: built
// from the press position packed in a Long (x in the high 32 bits, y in the low ones, as Offset packs
// them); holds the real Press.
package app.content

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

class ScrollOffset(@JvmField val value: Long) {
    @JvmField
    val press = PressInteraction.Press(Offset(geometry.Offset.getX(value), geometry.Offset.getY(value)))
}
