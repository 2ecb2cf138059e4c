// Stand-in for Compose foundation's PressInteraction.Release under the copied press steps' name: the
// end of the press [offset]; holds the real Release of its Press.
package app.content

import androidx.compose.foundation.interaction.PressInteraction

class OffsetSnapshot(@JvmField val offset: ScrollOffset) {
    @JvmField
    val release = PressInteraction.Release(offset.press)
}
