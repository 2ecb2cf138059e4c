// Stand-in for kotlin-reflect's member scope and its shared empty scope
// (app/factory/LazyFactory.filterValidMembers drops that one by identity).
package scopes

interface MemberScope

object MemberScopes {
    val empty: MemberScope = object : MemberScope {}
}
