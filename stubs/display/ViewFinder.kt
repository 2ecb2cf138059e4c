// Stand-in for the Kotlin stdlib's Double.roundToInt under a minified class
// (app/valvotec/loader/DecoderSizeListener rounds its target size with it).
package display

import kotlin.math.roundToInt

object ViewFinder {
    @JvmStatic
    fun roundToPixels(value: Double): Int = value.roundToInt()
}
