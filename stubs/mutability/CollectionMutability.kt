// Stand-in for kotlin-reflect's JavaToKotlinClassMapper mutability checks (isMutable,
// convertReadOnlyToMutable), under the name the copied app/bridge2/TaggedHolder imports.
package mutability

import builtins.BuiltInsLookup
import classmapping.TypeQualifierEnhancement
import descriptors.ClassDescriptor

object CollectionMutability {
    @JvmStatic
    fun isMutable(descriptor: ClassDescriptor): Boolean =
        TypeQualifierEnhancement.mutableToReadOnly.containsKey(descriptor.fqName.toUnsafe())

    /** The mutable counterpart of a read-only collection class. */
    @JvmStatic
    fun convertReadOnlyToMutable(descriptor: ClassDescriptor): ClassDescriptor {
        val mutable = TypeQualifierEnhancement.readOnlyToMutable[descriptor.fqName.toUnsafe()]
            ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
        return BuiltInsLookup.builtInsOf(descriptor).getBuiltInClassByFqName(mutable)
    }
}
