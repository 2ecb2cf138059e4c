/*
 * Turns a template's colour string into an ARGB int, and falls back to transparent on null or any
 * parse exception.
 */
package colors

import android.graphics.Color

/** Parses a template colour ("#RRGGBB" or "#AARRGGBB"); a missing or unreadable one is transparent. */
object ColorUtils {
    @JvmStatic
    fun parseColor(value: String?): Int =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
}
