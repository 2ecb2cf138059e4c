// Stand-in for a minified merged kotlin-reflect lambda class (components.ComponentsLambda) as
// reflect/lazy/MultiLambda builds it: kind 4 gives the annotations of an enum entry (second, an
// enums.EnumEntryProto) of the class in first; the tree builds no other kind.
package components

class ComponentsLambda(val kind: Int, val first: Any?, val second: Any?) : () -> List<*> {
    override fun invoke(): List<*> = when (kind) {
        4 -> (second as enums.EnumEntryProto).annotations
        else -> throw IllegalStateException("ComponentsLambda kind $kind")
    }
}
