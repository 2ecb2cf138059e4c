// Stand-in for kotlin-reflect's JVM class name (app/factory/LazyFactory.signature): the internal
// name of a class id, package with slashes, nested classes after '$'.
package jvm

import names.ClassId

class JvmClassName(val internalName: String) {
    companion object {
        fun byClassId(classId: ClassId): JvmClassName {
            val className = classId.className.replace('.', '$')
            return JvmClassName(if (classId.packageName.isEmpty()) className else classId.packageName.replace('.', '/') + "/" + className)
        }
    }
}
