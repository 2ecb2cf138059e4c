// Koin's BeanDefinition in the form app/di2/ModuleDefinition builds it (scope, type, definition,
// 1 single / 2 factory); hands on to the real one.
package definition

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun Definition(
    scopeQualifier: Qualifier,
    type: KClass<*>,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Int
): BeanDefinition<Any?> =
    BeanDefinition(scopeQualifier, type, null, definition, if (kind == 1) Kind.Singleton else Kind.Factory)
