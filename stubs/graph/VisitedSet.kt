// Stand-in for kotlin-reflect's DFS visited set (app/factory/LazyFactory.searchDepthFirst), a hash
// set of the given capacity.
package graph

class VisitedSet(capacity: Int) {
    val set: MutableSet<Any?> = HashSet(capacity)
}
