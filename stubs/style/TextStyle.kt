// Stand-in for Compose's TextStyle constructor in its compiled form (packed colour and TextUnit
// longs and a defaults mask), which Java code can't call on the real class; builds the real
// androidx.compose.ui.text.TextStyle from the values given.
package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import text.FontFamily
import text.FontWeight

class TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
    letterSpacing: Long, unused1: Any?, unused2: Any?, lineHeight: Long, defaults: Int,
) {
    /**
     * fontStyle is dropped here, unlike Compose's TextStyle, which applies a given fontStyle.
     */
    val style = androidx.compose.ui.text.TextStyle(
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = unit(fontSize), fontWeight = fontWeight?.weight, fontFamily = fontFamily?.family,
        letterSpacing = unit(letterSpacing), lineHeight = unit(lineHeight))

    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
