// Stand-in for kotlin-reflect's lazy member scope of a Java class as the copied NestedClassesProvider
// and ScopeLookup call it: the names of its methods (functions) and fields (properties), and its
// members of one name: methods, and fields as the additional ones.
package reflect.lazy

import names.Name
import structure.ReflectJavaClass

class ColorPickerItemView(val jClass: Any?) {
    private val klass: Class<*> get() = (jClass as ReflectJavaClass).klass

    fun functionNames(): Set<Name> = klass.declaredMethods.mapTo(HashSet()) { Name.identifier(it.name) }

    fun propertyNames(): Set<Name> = klass.declaredFields.mapTo(HashSet()) { Name.identifier(it.name) }

    companion object {
        @JvmStatic
        fun findMembersByName(owner: ColorPickerItemView, name: Name): Collection<*> =
            owner.klass.declaredMethods.filter { it.name == name.asString() }

        @JvmStatic
        fun findAdditionalMembersByName(owner: ColorPickerItemView, name: Name): Collection<*> =
            owner.klass.declaredFields.filter { it.name == name.asString() }
    }
}
