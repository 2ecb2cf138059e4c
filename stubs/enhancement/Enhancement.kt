// Stand-in for kotlin-reflect's Java type enhancement pieces (typeEnhancement.kt and the Java
// type qualifiers) as the copied app/bridge2/TaggedHolder's enhanceType/enhanceFlexibleType use
// them; only the members that file reads.
package enhancement

import annotations.Annotations
import types.SimpleType
import types.UnwrappedType

enum class NullabilityQualifier { NULLABLE, NOT_NULL, FORCE_FLEXIBILITY }

enum class MutabilityQualifier { READ_ONLY, MUTABLE }

/** The qualifiers read for one type position (null where none applies). */
class JavaTypeQualifiers(
    val nullability: NullabilityQualifier?,
    val mutability: MutabilityQualifier?,
    val notNullTypeParameter: Boolean,
    val nullabilityForWarning: Boolean,
)

/** A value (a classifier or a nullability) with the annotations that mark it enhanced, null when unchanged. */
class AnnotatedValue(val value: Any?, val annotations: Annotations?)

/** The annotations that mark an enhanced mutability or nullability. */
object EnhancedAnnotations {
    @JvmField val MUTABILITY: Annotations = object : Annotations {
        override fun toString() = "EnhancedMutability"
    }

    @JvmField val NULLABILITY: Annotations = object : Annotations {
        override fun toString() = "EnhancedNullability"
    }
}

/** The enhanced type, how many qualifier slots it covers, and whether anything changed. */
open class TypeEnhancementResult(private val type: UnwrappedType, val subtreeSize: Int, val wereChanges: Boolean) {
    fun getType(): UnwrappedType = type
}

class SimpleTypeEnhancementResult(val simpleType: SimpleType, subtreeSize: Int, wereChanges: Boolean) :
    TypeEnhancementResult(simpleType, subtreeSize, wereChanges)

/** A type parameter's type made not-null (T & Any). */
class NotNullTypeParameterType(val delegate: SimpleType) :
    SimpleType(delegate.annotations, delegate.constructor, delegate.arguments, false) {
    override fun copy(): UnwrappedType = NotNullTypeParameterType(delegate)
}
