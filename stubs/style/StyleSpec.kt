// Stand-in for Compose's TextStyle (its Default and copy with a defaults mask, the compiled form
// typography/DefaultTextStyle calls); wraps the real androidx.compose.ui.text.TextStyle.
package style

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

class StyleSpec(val style: TextStyle) {
    /**
     * Applies only platformStyle; Compose's copy applies every argument whose mask bit is clear.
     */
    companion object {
        @JvmField val defaultSpec = StyleSpec(TextStyle.Default)

        /** Bit 18 of mask clear sets platformStyle; the other values given are defaults the mask keeps. */
        @JvmStatic
        fun copy(spec: StyleSpec, color: Long, fontWeight: Any?, fontFamily: Any?, fontSize: Long,
                 letterSpacing: Long, platformStyle: PlatformTextStyle?, mask: Int): StyleSpec =
            if (mask and (1 shl 18) != 0) spec else StyleSpec(spec.style.copy(platformStyle = platformStyle))
    }
}
