// Stand-in for kotlin-reflect's DeserializedDescriptorResolver, its DeserializationComponents and
// ClassDeserializer as reflect/lazy/MultiLambda reads a Kotlin class: the class data is the class's
// kotlin.Metadata strings (only for a class header), and deserializing it gives the class's
// descriptor (deserialized.DeserializedClassDescriptor) under the components' storage manager.
package deserialization

import deserialized.DeserializationContext
import deserialized.DeserializedClassDescriptor
import descriptors.ClassDescriptor
import metadata.HeaderKind
import metadata.KotlinClass
import names.ClassId
import storage.StorageManager

class ClassData(val klass: Class<*>, val data: Array<String>, val strings: Array<String>)

class DeserializationComponents(val storageManager: StorageManager) {
    val classDeserializer = ClassDeserializer(this)
}

class ClassDeserializer(private val components: DeserializationComponents) {
    fun deserializeClass(classId: ClassId, classData: ClassData): ClassDescriptor? =
        DeserializedClassDescriptor(DeserializationContext(components.storageManager), classId, classData)
}

class DeserializedDescriptorResolver(private val components: DeserializationComponents) {
    fun components(): DeserializationComponents = components

    fun readClassData(kotlinClass: KotlinClass): ClassData? {
        if (kotlinClass.classHeader.kind != HeaderKind.CLASS) return null
        val metadata = kotlinClass.klass.getAnnotation(Metadata::class.java) ?: return null
        return ClassData(kotlinClass.klass, metadata.data1, metadata.data2)
    }
}
