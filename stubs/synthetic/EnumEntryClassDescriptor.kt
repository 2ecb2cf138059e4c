// Stand-in for kotlin-reflect's EnumEntrySyntheticClassDescriptor as reflect/lazy/MultiLambda creates
// one per enum constant: the entry's class, named after the entry inside its enum class, with the
// enum's member names (lazy), its annotations and its source; an enum entry is never inline.
package synthetic

import annotations.Annotations
import core.SourceElement
import descriptors.ClassDescriptor
import name.FqName
import names.Name
import storage.NotNullLazyValue
import storage.StorageManager

class EnumEntryClassDescriptor private constructor(
    val storageManager: StorageManager,
    val enumClass: ClassDescriptor,
    val name: Name,
    val enumMemberNames: NotNullLazyValue<*>,
    val annotations: Annotations,
    val source: SourceElement
) : ClassDescriptor {
    override val fqName: FqName
        get() = FqName(enumClass.fqName.asString + "." + name.asString())

    override val isInline: Boolean
        get() = false

    companion object {
        @JvmStatic
        fun create(
            storageManager: StorageManager,
            enumClass: ClassDescriptor,
            name: Name,
            enumMemberNames: NotNullLazyValue<*>,
            annotations: Annotations,
            source: SourceElement
        ): EnumEntryClassDescriptor = EnumEntryClassDescriptor(storageManager, enumClass, name, enumMemberNames, annotations, source)
    }
}
