// Stand-in for the node handler of kotlin-reflect's DFS.ifAny (app/factory/LazyFactory.ifAny): it
// stops at the first node the predicate accepts; result is whether one did. kind is the merged
// lambda's kind and doesn't change the search.
package mapping

import java.io.Serializable
import utils.NodeHandler

class PredicateHandler(val predicate: Serializable, val found: BooleanArray, val kind: Int) : NodeHandler {
    @Suppress("UNCHECKED_CAST")
    override fun beforeChildren(current: Any?): Boolean {
        if ((predicate as (Any?) -> Boolean)(current)) found[0] = true
        return !found[0]
    }

    override fun afterChildren(current: Any?) {}

    override fun result(): Any? = found[0]
}
