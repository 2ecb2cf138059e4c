// Stand-in for kotlin-reflect's JavaToKotlinClassMap mutable/read-only collection maps, under the
// name the copied app/bridge2/TaggedHolder imports.
package classmapping

import name.FqName

object TypeQualifierEnhancement {
    private val pairs = listOf(
        "MutableIterator" to "Iterator", "MutableIterable" to "Iterable", "MutableCollection" to "Collection",
        "MutableList" to "List", "MutableSet" to "Set", "MutableListIterator" to "ListIterator",
        "MutableMap" to "Map", "MutableMap.MutableEntry" to "Map.Entry",
    ).map { (mutable, readOnly) -> FqName("kotlin.collections.$mutable") to FqName("kotlin.collections.$readOnly") }

    /** Each mutable collection class's read-only counterpart. */
    @JvmField val mutableToReadOnly: Map<FqName, FqName> = pairs.toMap()

    /** Each read-only collection class's mutable counterpart. */
    @JvmField val readOnlyToMutable: Map<FqName, FqName> = pairs.associate { (mutable, readOnly) -> readOnly to mutable }
}
