// Stand-in for kotlin-reflect's type model as app/factory/LazyFactory's type-parameter substitution
// uses it: a type is its constructor (the declaration it names) with its arguments; a substitution
// maps constructors to projections; a substitutor applies two substitutions, the first one first.
package types

import core.DeclarationDescriptor

class TypeConstructor(val declarationDescriptor: DeclarationDescriptor?)

class KotlinType(val constructor: TypeConstructor, val arguments: List<TypeProjection> = emptyList(), val isError: Boolean = false)

enum class Variance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

interface TypeProjection {
    val type: KotlinType
}

class TypeProjectionImpl(override val type: KotlinType) : TypeProjection

abstract class TypeSubstitution {
    /** The replacement of the type, null when this substitution leaves it. */
    abstract operator fun get(key: KotlinType): TypeProjection?
}

class MapTypeSubstitution(val map: Map<TypeConstructor, TypeProjection>, val approximateCapturedTypes: Boolean) : TypeSubstitution() {
    override fun get(key: KotlinType): TypeProjection? = map[key.constructor]
}

/** Hands on to the substitution; an error type it gives is not taken. */
class SafeTypeSubstitution(val substitution: TypeSubstitution) : TypeSubstitution() {
    override fun get(key: KotlinType): TypeProjection? = substitution[key]?.takeUnless { it.type.isError }
}

class TypeSubstitutor(val first: TypeSubstitution, val second: TypeSubstitution) {
    /** The type with every constructor the substitutions map replaced, its arguments too; null when an argument can't be. */
    fun substitute(type: KotlinType, variance: Variance): KotlinType? {
        // The variance is only passed down to the arguments, so no projection conflict is ever
        // found here, unlike kotlin-reflect's TypeSubstitutor, which gives null on one.
        val replaced = first[type] ?: second[type]
        if (replaced != null) return replaced.type
        if (type.arguments.isEmpty()) return type
        val arguments = type.arguments.map { TypeProjectionImpl(substitute(it.type, variance) ?: return null) }
        return KotlinType(type.constructor, arguments, type.isError)
    }

    companion object {
        fun create(first: TypeSubstitution, second: TypeSubstitution): TypeSubstitutor = TypeSubstitutor(first, second)
    }
}
