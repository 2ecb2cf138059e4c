/*
 * Hands a caught ads start-up error to Timber as a warning.
 */
package app.lazy

import timber.log.Timber

/** Records a non-fatal failure of the ads start-up; it goes to the planted log trees only. */
object NoopLogger {
    fun log(error: Throwable) = Timber.w(error)
}
