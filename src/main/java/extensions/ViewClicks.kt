/*
 * Click helpers built on setOnClickListener, one of them throttled.
 */
package extensions

import android.view.View

/** Runs [action] with the clicked view on each click. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

/**
 * A single global value: a safe click on one view blocks safe clicks on every other view for 500
 * ms.
 */
private var lastSafeClickAt: Long? = null

/** Runs [action] on a click unless another safe click ran within the last 500 ms (a double tap). */
fun View.onSafeClick(action: (View) -> Unit) = setOnClickListener {
    val now = android.os.SystemClock.elapsedRealtime()
    if (lastSafeClickAt.let { it == null || now - it >= 500 }) {
        lastSafeClickAt = now
        action(it)
    }
}
