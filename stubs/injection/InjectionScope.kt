// Koin's Scope under the name app/di2 imports, with its lookup in the argument order app/di2 calls
// (qualifier, class, parameters); hands on to the real Scope.
package injection

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

typealias InjectionScope = Scope

fun Scope.get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get<Any>(clazz, qualifier, parameters)
