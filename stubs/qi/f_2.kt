// Stand-in for kotlin-reflect's JvmBuiltInClassDescriptorFactory under its minified name
// (app/content/DispatchLambda builds its Cloneable): the module (a), the computation of the
// declaration that contains the class (b), Cloneable's name (g) and class id (h).
package qi

class f_2(
    @JvmField val a: ri.ModuleDescriptor,
    @JvmField val b: (ri.ModuleDescriptor) -> ri.l_2
) {
    companion object {
        @JvmField val g: names.Name = names.Name.identifier("Cloneable")

        @JvmField val h: names.ClassId = names.ClassId("kotlin", "Cloneable")
    }
}
