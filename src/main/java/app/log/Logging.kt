/*
 * Every caller shares one tree and one tag, so a tag() call changes the prefix of all later lines
 * until the next call.
 */
package app.log

import ixvelio.app.valvotec.util.AppLog
import timber.log.Timber

/** The developer log's writer: a line goes to AppLog under the tag last set, and to Timber. */
object Logging {
    val tree = Tree()

    class Tree {
        private var tag: String? = null

        fun tag(tag: String) {
            this.tag = tag
        }

        fun log(message: String) {
            AppLog.logs += if (tag == null) message else "$tag: $message"
            // Timber gets the bare message; before any tag() call it goes under the tag "AppLog".
            Timber.tag(tag ?: "AppLog").d(message)
        }
    }
}
