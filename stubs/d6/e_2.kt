// Stand-in for kotlin-reflect's computation of a type argument's Java type under its minified name
// (app/content/DispatchLambda, KTypeImpl's arguments): the index-th argument of the owner type's Java
// type (second of the DispatchLambda), a wildcard giving its bound.
package d6

import app.content.DispatchLambda
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class e_2(
    private val index: Int,
    private val owner: DispatchLambda,
    private val parameterizedTypeArguments: Lazy<*>
) : () -> Type {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Type {
        val javaType = (owner.second as () -> Type?).invoke()
        return when (javaType) {
            is Class<*> -> if (javaType.isArray) javaType.componentType else Any::class.java
            is GenericArrayType -> {
                if (index != 0) throw oh.i_2("Array type has been queried for a non-0th argument: $javaType", 1)
                javaType.genericComponentType
            }
            is ParameterizedType -> {
                val argument = (parameterizedTypeArguments.value as List<Type>)[index]
                if (argument is WildcardType) argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first() else argument
            }
            else -> throw oh.i_2("Non-generic type has been passed: $javaType", 1)
        }
    }
}
