// Stand-in for a minified helper (app/content/DispatchLambda): f removes the observer from the
// observers, holding their lock.
package ld

object b_2 {
    @JvmStatic
    fun f(observer: Any?, observers: MutableCollection<Any?>) {
        synchronized(observers) { observers.remove(observer) }
    }
}
