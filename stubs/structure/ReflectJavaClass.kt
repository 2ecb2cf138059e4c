// Stand-in for kotlin-reflect's reflected Java class as the copied reflect.lazy lambdas read it:
// the class and its declared fields.
package structure

class ReflectJavaClass(val klass: Class<*>) {
    fun fields(): List<ReflectJavaField> = klass.declaredFields.map { ReflectJavaField(it) }
}
