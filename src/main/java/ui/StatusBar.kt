/*
 * Sets the status bar colour and chooses icon contrast from that colour's luminance.
 */
package ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Colours the status bar with [colorRes]; on a light colour (e.g. white) its icons turn dark.
 */
fun Activity.applyStatusBarColor(@ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(this, colorRes)
    window.statusBarColor = color
    // Luminance runs from 0 to 1: white gives 1.0 and dark icons, black gives 0 and light icons,
    // and exactly 0.5 counts as dark.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}
