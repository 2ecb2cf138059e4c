/*
 * Wraps a click listener that keeps its own last-run time, one per setOnSafeClick call.
 */
package clicks

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring a second click within 500 ms (a double tap acts once). */
fun View.setOnSafeClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 and 1300 ms run once, and a click at 1500 runs again.
        if (now - last >= 500L) {
            last = now
            action(it)
        }
    }
}
