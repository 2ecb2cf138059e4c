// Stand-in for kotlin-reflect's member annotation visitor that the copied NestedClassScope
// extends: the registry it writes into and the member's signature.
package descriptors.loader

open class AutoScrollContinuation(val registry: ClassScopeRegistry, val signature: MemberSignature)
