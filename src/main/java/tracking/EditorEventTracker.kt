/*
 * Builds named analytics events for the layer editor; building an event sends nothing until send
 * is called.
 */
package tracking

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The layer editor's screen events (opened, back pressed), sent to analytics. */
object EditorEventTracker {
    class Event(val name: String) {
        /**
         * Logs the name with an empty parameter bundle through Firebase Analytics.
         */
        fun send() = Firebase.analytics.logEvent(name, Bundle())
    }

    fun openedEvent() = Event("TEMPLATE_EDITOR_LAUNCH")

    fun backPressedEvent() = Event("TEMPLATE_EDITOR_CLICK_BACK")
}
