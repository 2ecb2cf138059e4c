/*
 * Starts a mail compose screen and logs, rather than throws, when none can open.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens the user's mail app on a new message with [subject]; without a mail app nothing opens. */
fun Context.sendRatingEmail(subject: String) {
    // ACTION_SENDTO with a bare "mailto:" URI limits the choice to mail apps and leaves the
    // recipient empty.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The failure is only logged; the caller gets no sign that nothing opened.
        Timber.e(e)
    }
}
