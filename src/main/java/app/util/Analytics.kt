package app.util


object Analytics {
    /** Whether the value is a colour a template can name ("#RRGGBB" or "#AARRGGBB"). */
    fun isValidColor(value: String?): Boolean =
        value != null && runCatching { android.graphics.Color.parseColor(value) }.isSuccess

    /** Packs two floats into a long, x in the high half, as Compose's Offset (app/fling/FlingConnection). */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
