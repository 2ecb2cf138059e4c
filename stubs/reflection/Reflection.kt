// Stand-in for kotlin-reflect's class and package implementations as
// app/factory/LazyFactory.getKotlinProperty reads them. Without Kotlin metadata parsing (kotlin-reflect
// isn't in the build), the members are the properties of the JVM fields: a package's (file
// facade's) static fields, a class's non-static ones.
package reflection

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kinds.MemberProperty
import kinds.Property

/** A callable's descriptor: its extension receiver, null for a member. */
class CallableDescriptor(val extensionReceiverParameter: Any?)

interface CallableImpl {
    val descriptor: CallableDescriptor
}

/** A property backed by a field. */
class PropertyImpl(val backingField: Field) : MemberProperty, CallableImpl {
    override val name: String get() = backingField.name
    override val descriptor = CallableDescriptor(null)
    val javaField: () -> Field? = { backingField }
}

object PropertyImpls {
    fun asPropertyImpl(property: Property?): PropertyImpl? = property as? PropertyImpl
}

class ClassData(val allNonStaticMembers: () -> Collection<*>)

class ClassImpl(val jClass: Class<*>) {
    val data: () -> Any? = {
        ClassData { jClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.map(::PropertyImpl) }
    }
}

class PackageData(val members: () -> Collection<*>)

class PackageImpl(val jClass: Class<*>) {
    val data: () -> Any? = {
        PackageData { jClass.declaredFields.filter { Modifier.isStatic(it.modifiers) && !it.isSynthetic }.map(::PropertyImpl) }
    }
}
