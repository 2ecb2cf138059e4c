// Stand-in for Compose ui's draw-cache modifier under its minified name, as app/content/DispatchLambda
// rebuilds its cache: the cache draw scope (a), whose params (a) are set before the build block (b)
// runs on it.
package t0

class d_2(@JvmField val a: CacheDrawScope, @JvmField val b: (CacheDrawScope) -> Any?) {
    class CacheDrawScope {
        @JvmField var a: l1.e_2? = null
    }
}
