// Stand-in for Timber's compiled facade: forwards each call to the real timber.log.Timber.
package vo

import timber.log.Timber

object c_2 {
    @JvmField
    val a = a_2()
}

class a_2 {
    fun j(tag: String): Timber.Tree = Timber.tag(tag)
    fun a(message: String) = Timber.d(message)
    fun c(t: Throwable) = Timber.w(t)
    fun g(t: Throwable) = Timber.e(t)
    fun e(t: Throwable?, message: String) = Timber.e(t, message)
}
