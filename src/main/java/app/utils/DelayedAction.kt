/*
 * Suspends for delayMillis, then runs action, and a cancellation during the delay skips the
 * action.
 */
package app.utils

import kotlinx.coroutines.delay

suspend fun DelayedAction(delayMillis: Long, action: () -> Unit): Unit {
    delay(delayMillis)
    action()
}
