// Stand-in for kotlin-reflect's DeserializedClassDescriptor, its DeserializationContext and
// DeserializedAnnotations as reflect/lazy/MultiLambda uses them: a class read from Kotlin metadata,
// named by its class id and inline when the class carries @JvmInline; its context holds the storage
// manager; annotations whose list is computed on first use.
package deserialized

import annotations.Annotations
import deserialization.ClassData
import descriptors.ClassDescriptor
import name.FqName
import names.ClassId
import storage.StorageManager

class DeserializationContext(private val storageManager: StorageManager) {
    fun storageManager(): StorageManager = storageManager
}

class DeserializedClassDescriptor(
    val context: DeserializationContext,
    val classId: ClassId,
    val classData: ClassData
) : ClassDescriptor {
    override val fqName: FqName
        get() = FqName(if (classId.packageName.isEmpty()) classId.className else classId.packageName + "." + classId.className)

    override val isInline: Boolean
        get() = classData.klass.isAnnotationPresent(JvmInline::class.java)
}

class DeserializedAnnotations(
    val storageManager: StorageManager,
    compute: () -> List<*>
) : Annotations {
    /**
     * storageManager goes unused: compute runs once under Kotlin's synchronized lazy, not through
     * the storage manager as in kotlin-reflect.
     */
    val annotations: List<*> by lazy(compute)
}
