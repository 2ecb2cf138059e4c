/*
 * Supplies lazily computed lookup data about the Java class of a ColorPickerItemView owner, chosen
 * by kind. Kind 0 maps enum-constant fields by name, kind 1 collects declared nested class names,
 * and any other kind, such as 2 used by MultiLambda for enum entries, joins the owner's function
 * and property names.
 */
package reflect.lazy

import kotlin.jvm.internal.Lambda
import names.Name
import structure.ReflectJavaClass

class NestedClassesProvider(
    val kind: Int,
    val owner: ColorPickerItemView
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Enum constants of the Java class, keyed by their names
                (owner.jClass as ReflectJavaClass).fields().filter { it.field.isEnumConstant }.associateBy { it.name() }
            }
            1 -> {
                names()
            }
            else -> {
                names()
            }
        }
    }

    fun names(): Set<Name> {
        return when (kind) {
            1 -> {
                (owner.jClass as ReflectJavaClass).klass.declaredClasses.asSequence()
                    .filterNot { it.simpleName.isEmpty() }
                    .map { Name.identifier(it.simpleName) }
                    .toList()
                    .toSet()
            }
            else -> {
                owner.functionNames() + owner.propertyNames()
            }
        }
    }
}
