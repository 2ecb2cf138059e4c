// Stand-in for kotlin-reflect's ReflectKotlinClassFinder as reflect/lazy/MultiLambda asks it for a
// Kotlin class: the class of the id is loaded from the class loader and read as a Kotlin class
// (metadata.KotlinClassFactory); null when it does not load or has no Kotlin metadata.
package runtime

import binary.KotlinClassResult
import kotlin.jvm.internal.ClassLoading
import metadata.KotlinClassFactory
import names.ClassId

class ReflectKotlinClassFinder(val classLoader: ClassLoader) {
    fun findKotlinClass(classId: ClassId): KotlinClassResult? {
        val binaryName = classId.className.replace('.', '$')
        val name = if (classId.packageName.isEmpty()) binaryName else classId.packageName + "." + binaryName
        val klass = ClassLoading.tryLoadClass(classLoader, name) ?: return null
        return KotlinClassFactory.create(klass)?.let { KotlinClassResult(it) }
    }
}
