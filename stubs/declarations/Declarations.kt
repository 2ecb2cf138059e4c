@file:OptIn(KoinInternalApi::class)

// Koin's factory declaration (a FactoryInstanceFactory indexed in the module) under the name
// app/di2/ModuleDefinition calls; hands on to the real module.
package declarations

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

fun declare(definition: BeanDefinition<Any?>, module: Module) {
    module.indexPrimaryType(FactoryInstanceFactory(definition))
}
