package app.util


object Analytics {
    /** Whether the value is a colour a template can name ("#RRGGBB" or "#AARRGGBB"). */
    fun isValidColor(value: String?): Boolean =
        value != null && runCatching { android.graphics.Color.parseColor(value) }.isSuccess
}
