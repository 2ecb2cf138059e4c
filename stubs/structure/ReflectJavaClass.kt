// Stand-in for kotlin-reflect's reflected Java class as the copied reflect.lazy lambdas read it:
// the class, its declared fields and its fully qualified name (nested classes dotted).
package structure

import name.FqName

class ReflectJavaClass(val klass: Class<*>) {
    fun fields(): List<ReflectJavaField> = klass.declaredFields.map { ReflectJavaField(it) }

    fun fqName(): FqName = FqName(klass.name.replace('$', '.'))
}
