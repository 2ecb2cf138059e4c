// Stand-in for Timber's Tree under its minified name (the copied app/crash/CrashlyticsTree extends it):
// a real timber.log.Timber.Tree whose log call hands on to h(t, priority, tag, message).
package vo

import timber.log.Timber

abstract class b_2 : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = h(t, priority, tag, message)

    abstract fun h(t: Throwable?, priority: Int, tag: String?, message: String)
}
