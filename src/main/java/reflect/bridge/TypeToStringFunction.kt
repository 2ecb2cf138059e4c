package reflect.bridge

import java.lang.reflect.Type

/**
 * Exposes TypesJvm.typeToString as a function value over reflection Type objects.
 */
object TypeToStringFunction : (Type) -> String {
    override fun invoke(source: Type): String = TypesJvm.typeToString(source)
}
