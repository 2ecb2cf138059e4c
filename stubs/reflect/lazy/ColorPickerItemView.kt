// Stand-in for kotlin-reflect's lazy member scope of a Java class as the copied NestedClassesProvider,
// ScopeLookup and MultiLambda call it: the class's descriptor (ownerDescriptor), the names of its
// methods (functions) and fields (properties), its members of one name: methods, and fields as the
// additional ones; and its nested class names and enum entries, as NestedClassesProvider computes them.
package reflect.lazy

import descriptors.ClassDescriptor
import names.Name
import structure.ReflectJavaClass
import structure.ReflectJavaField

class ColorPickerItemView(val jClass: Any?, val ownerDescriptor: ClassDescriptor) {
    private val klass: Class<*> get() = (jClass as ReflectJavaClass).klass

    fun functionNames(): Set<Name> = klass.declaredMethods.mapTo(HashSet()) { Name.identifier(it.name) }

    fun propertyNames(): Set<Name> = klass.declaredFields.mapTo(HashSet()) { Name.identifier(it.name) }

    fun nestedClassNames(): Set<Name> = NestedClassesProvider(1, this).names()

    @Suppress("UNCHECKED_CAST")
    fun enumEntries(): Map<Name, ReflectJavaField> = NestedClassesProvider(0, this).invoke() as Map<Name, ReflectJavaField>

    companion object {
        @JvmStatic
        fun findMembersByName(owner: ColorPickerItemView, name: Name): Collection<*> =
            owner.klass.declaredMethods.filter { it.name == name.asString() }

        @JvmStatic
        fun findAdditionalMembersByName(owner: ColorPickerItemView, name: Name): Collection<*> =
            owner.klass.declaredFields.filter { it.name == name.asString() }
    }
}
