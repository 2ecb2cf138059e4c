// Stand-in for Timber's facade under this name: forwards to the real timber.log.Timber.
package logging

import timber.log.Timber

object Logging {
    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun e(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)
}
