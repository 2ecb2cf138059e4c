// Stand-in for kotlin-reflect's LazyJavaResolverContext under its minified name
// (app/content/DispatchLambda; reflect/lazy/MultiLambda imports it as resolution.LazyResolverContext):
// the components (b, also read as components), the type-parameter resolver (c) and the lazily
// computed default type qualifiers (d); o is the module the components hold, storageManager the
// storage manager they hold.
package u0

class e_2(
    @JvmField val b: cj.a_2,
    @JvmField val c: cj.h_2,
    @JvmField val d: Lazy<*>
) {
    val components: cj.a_2 get() = b

    fun o(): ri.ModuleDescriptor = b.o as ri.ModuleDescriptor

    fun storageManager(): storage.StorageManager = b.storageManager
}
