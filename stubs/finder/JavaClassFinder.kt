// Stand-in for kotlin-reflect's JavaClassFinder and its request (a class id, and the already found
// outer Java class of a nested one) as reflect/lazy/MultiLambda asks the resolver components for a
// Java class; the found class is a structure.ReflectJavaClass, null when there is none.
package finder

import names.ClassId

class ClassRequest(val classId: ClassId, val outerClass: Any? = null)

interface JavaClassFinder {
    fun findClass(request: ClassRequest): Any?
}
