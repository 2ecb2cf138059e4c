/*
 * On the IO dispatcher, adds one to a stored session counter and records the current time in the
 * default preferences.
 */
package app.launch

import prefs.PrefsUtils as PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.sessionInit() {
    withContext(Dispatchers.IO) {
        val prefs = PrefsStore.defaultPrefs()
        // The write stores the read value plus one, so a stored 4 becomes 5.
        val oldCount = PrefsStore.getLong(prefs, "SESSION_COUNTER")
        PrefsStore.putLong(
            oldCount + 1L,
            PrefsStore.defaultPrefs(),
            "SESSION_COUNTER"
        )
        // The value saved is wall-clock epoch milliseconds from System.currentTimeMillis.
        PrefsStore.putLong(
            System.currentTimeMillis(),
            PrefsStore.defaultPrefs(),
            "OPENED_APP_TIME"
        )
    }
}
