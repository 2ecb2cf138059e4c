// Stand-in for kotlin-reflect's ClassDescriptor under its minified name (app/content/DispatchLambda):
// the tree's descriptors.ClassDescriptor with its default type (g).
package ri

interface g_2 : descriptors.ClassDescriptor {
    fun g(): gk.j0_2
}
