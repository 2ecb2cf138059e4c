// Stand-in for Kotlin's MutableList.removeAll(predicate) under a minified name
// (app/content/DispatchLambda); hands on to it.
package ph

object p_2 {
    @JvmStatic
    fun <T> M0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
