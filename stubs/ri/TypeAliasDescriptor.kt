// Stand-in for kotlin-reflect's TypeAliasDescriptor as app/content/DispatchLambda's type-alias
// constructor reads it: k0 the class it expands to (null when none), n0 the expanded type, h the
// declared type parameters, e the visibility, b the source.
package ri

interface TypeAliasDescriptor : core.DeclarationDescriptor {
    val e: Any?

    fun k0(): g_2?

    fun n0(): gk.j0_2

    fun h(): List<Any?>

    fun b(): core.SourceElement
}
