// Stand-in for Compose's Size.width/height on the packed value (the copied app/util/AppUtils reads
// them): the width in the high 32 bits, the height in the low, as float bits.
package v0

object SizeMath {
    @JvmStatic
    fun width(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}
