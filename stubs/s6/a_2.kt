// Stand-in for Kotlin's lazy(mode, initializer) under a minified name (app/content/DispatchLambda);
// hands on to it.
package s6

object a_2 {
    @JvmStatic
    fun G(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)
}
