/*
 * Logs named events to Firebase Analytics through the shared instance, always with a null
 * parameter bundle.
 */
package analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The background-removal screen's event logger: each event goes to Firebase Analytics without parameters. */
object CoilImageLoaders {
    fun logEvent(name: String) = Firebase.analytics.logEvent(name, null)
}
