// Stand-in for kotlin-reflect's KTypeImpl under its minified name (app/content/DispatchLambda): a
// KType over a kotlin-reflect type (d) with the computation of its Java type. Its arguments are
// app/content/DispatchLambda's (tag 19); the stand-in types carry no classifier, nullability or
// annotations.
package li

import app.content.DispatchLambda
import java.lang.reflect.Type
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class d1_2(@JvmField val d: gk.g0_2, @JvmField val computeJavaType: (() -> Type)?) : KType {
    @Suppress("UNCHECKED_CAST")
    override val arguments: List<KTypeProjection> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DispatchLambda(19, this, computeJavaType).invoke() as List<KTypeProjection>
    }

    /**
     * Always null here, while kotlin-reflect derives the classifier from the type.
     */
    override val classifier: KClassifier?
        get() = null

    override val isMarkedNullable: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun toString(): String = d.toString()
}
