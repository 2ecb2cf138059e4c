// Stand-in for kotlin-reflect's KotlinBuiltIns as app/content/DispatchLambda calls it: f is the type
// Any, j the built-in class of a qualified name.
package ri

interface KotlinBuiltIns {
    fun f(): gk.j0_2

    fun j(fqName: name.FqName): g_2
}
