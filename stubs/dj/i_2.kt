// Stand-in for kotlin-reflect's LazyJavaClassDescriptor under its minified name
// (app/content/DispatchLambda makes a copy with its own components): the resolver context (k), the
// Java class (i), the containing declaration (e_3) and the additional supertype's class.
package dj

class i_2(
    @JvmField val k: u0.e_2,
    private val containingDeclaration: ri.l_2,
    @JvmField val i: Any?,
    @JvmField val additionalSupertypeClassDescriptor: ri.g_2?
) {
    fun e_3(): ri.l_2 = containingDeclaration
}
