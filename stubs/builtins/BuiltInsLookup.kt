// Stand-in for kotlin-reflect's built-ins lookup (DescriptorUtils' builtIns of a descriptor and
// KotlinBuiltIns.getBuiltInClassByFqName), under the name the copied app/bridge2/TaggedHolder
// imports. There is no module here: a built-in class is a plain descriptor made once per name,
// with the type parameters the kotlin.collections interfaces declare (bounded by Any?).
package builtins

import annotations.Annotations
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import name.FqName
import types.ClassifierConstructor
import types.SimpleType
import types.TypeParameter
import types.Variance

object BuiltInsLookup {
    private val builtIns = BuiltIns()

    @JvmStatic
    fun builtInsOf(descriptor: ClassDescriptor): BuiltIns = builtIns

    /**
     * Any name gets a descriptor here, built-in or not; KotlinBuiltIns finds only classes of its
     * built-ins module.
     */
    class BuiltIns {
        private val classes = HashMap<FqName, ClassDescriptor>()

        /** The built-in class of that name (the same descriptor each time). */
        @Synchronized
        fun getBuiltInClassByFqName(fqName: FqName): ClassDescriptor = classes.getOrPut(fqName) { BuiltInClass(fqName, this) }
    }

    private val noAnnotations = object : Annotations {}

    private val out = Variance.OUT_VARIANCE
    private val inv = Variance.INVARIANT

    /** The declared variance of each type parameter of the kotlin.collections interfaces. */
    private val parameterVariances: Map<String, List<Variance>> = mapOf(
        "Iterator" to listOf(out), "Iterable" to listOf(out), "Collection" to listOf(out), "List" to listOf(out),
        "Set" to listOf(out), "ListIterator" to listOf(out), "Map" to listOf(inv, out), "Map.Entry" to listOf(out, out),
        "MutableIterator" to listOf(out), "MutableIterable" to listOf(out), "MutableCollection" to listOf(inv),
        "MutableList" to listOf(inv), "MutableSet" to listOf(inv), "MutableListIterator" to listOf(inv),
        "MutableMap" to listOf(inv, inv), "MutableMap.MutableEntry" to listOf(inv, inv),
    ).mapKeys { "kotlin.collections.${it.key}" }

    private class BuiltInClass(override val fqName: FqName, private val builtIns: BuiltIns) : ClassDescriptor, ClassifierDescriptor {
        private val constructor by lazy {
            // Classes outside kotlin.collections, kotlin.Array among them, get no type parameters
            // here, though the real built-ins declare theirs.
            val variances = parameterVariances[fqName.asString].orEmpty()
            ClassifierConstructor(this, variances.map { TypeParameter(it, nullableAny()) })
        }
        private fun nullableAny(): SimpleType {
            val anyClass = builtIns.getBuiltInClassByFqName(FqName("kotlin.Any")) as ClassifierDescriptor
            return SimpleType(noAnnotations, anyClass.getTypeConstructor(), emptyList(), true)
        }

        override val isInline: Boolean get() = false
        override fun getTypeConstructor(): ClassifierConstructor = constructor
        override fun toString() = fqName.asString
    }
}
