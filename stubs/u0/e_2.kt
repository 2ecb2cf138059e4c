// Stand-in for kotlin-reflect's LazyJavaResolverContext under its minified name
// (app/content/DispatchLambda): the components (b), the type-parameter resolver (c) and the lazily
// computed default type qualifiers (d); o is the module the components hold.
package u0

class e_2(
    @JvmField val b: cj.a_2,
    @JvmField val c: cj.h_2,
    @JvmField val d: Lazy<*>
) {
    fun o(): ri.ModuleDescriptor = b.o as ri.ModuleDescriptor
}
