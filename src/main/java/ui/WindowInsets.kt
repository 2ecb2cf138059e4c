/*
 * Installs an inset listener on the content view that keeps its padding equal to the system bar
 * sizes.
 */
package ui

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the activity's content by the system bars, so nothing is drawn under them.
 */
fun Activity.applyWindowInsets() {
    val content = findViewById<View>(android.R.id.content)!!
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces any padding the content had, again on every inset change.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // Returned unconsumed, so child views still receive the same insets.
        insets
    }
}
