// Stand-in for Kotlin's EmptySet under a minified name (app/content/DispatchLambda): a is the empty set.
package ph

object u_2 {
    @JvmField val a: Set<Nothing> = emptySet()
}
