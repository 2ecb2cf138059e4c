// Stand-in for material3's lightColorScheme in its compiled form (packed colour longs and a
// defaults mask) under its minified name; hands on to the real lightColorScheme with the colours
// the copied code passes (primary, onPrimary, background, onBackground, surface, onSurface).
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

object b_2 {
    /**
     * Ignores defaults; the compiled form gives each masked colour lightColorScheme's default.
     */
    @JvmStatic
    fun a(primary: Long, onPrimary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, defaults: Int): ColorScheme =
        lightColorScheme(primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
            background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
            surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()))
}
