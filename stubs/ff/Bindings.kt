// Koin's factory declaration under the name app/lambda/MultiLambda calls (as declarations.declare,
// the form app/di2 calls); hands on to the real module.
package ff

import declarations.declare
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

object Bindings {
    fun registerFactory(definition: BeanDefinition<Any?>, module: Module) = declare(definition, module)
}
