// Stand-in for the Facebook SDK's crash shield (not served): an object or class whose code threw is
// marked and logged, and the callers skip it from then on.
package l8

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        synchronized(crashing) { crashing.add(o) }
        Log.w("CrashGuard", "disabled after a failure: $o", e)
    }
}
