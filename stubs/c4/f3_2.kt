// Stand-in for a minified class of zero-argument lambdas (app/content/DispatchLambda): the tag picks
// the body. 16: the type arguments of a KTypeImpl's Java type (target is the DispatchLambda that
// computes the arguments, its second the Java type), the owner types' arguments included, none when
// it isn't parameterized;
// 21: a JvmBuiltIns' settings, which must have been set.
package c4

import app.content.DispatchLambda
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class f3_2(private val target: Any?, private val tag: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (tag) {
        16 -> {
            val javaType = ((target as DispatchLambda).second as () -> Type?).invoke()!!
            if (javaType !is ParameterizedType) {
                emptyList()
            } else {
                generateSequence(javaType) { it.ownerType as? ParameterizedType }
                    .flatMap { it.actualTypeArguments.asSequence() }
                    .toList()
            }
        }
        21 -> checkNotNull((target as qi.i_2).settingsComputation) {
            "JvmBuiltins instance has not been initialized properly"
        }.invoke()
        else -> throw UnsupportedOperationException("lambda body $tag is not in the tree")
    }
}
