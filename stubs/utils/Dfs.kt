// Stand-in for kotlin-reflect's small set and DFS callbacks (app/factory/LazyFactory's doDfs,
// imported there from kotlin.jvm.internal, a package no source may use): a node's neighbours, and
// the handler asked before and after a node's children, giving the search's result.
package utils

/** A set of insertion order (kotlin-reflect's SmartSet keeps that order too). */
class SmartSet : java.util.LinkedHashSet<Any?>()

fun interface Neighbors {
    fun getNeighbors(current: Any?): Iterable<Any?>
}

interface NodeHandler {
    fun beforeChildren(current: Any?): Boolean

    fun afterChildren(current: Any?)

    fun result(): Any?
}
