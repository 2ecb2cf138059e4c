/*
 * Registers the application context as a Koin singleton by building the definition by hand with
 * Koin's internal types, which is why the file opts in to the internal API and suppresses the
 * visibility errors. When Koin applies the module, invoke passes it to defineModule. That method
 * wraps a ContextProvider in a BeanDefinition, puts it in a SingleInstanceFactory and indexes that
 * factory in the module. In mode 0 the factory answers lookups for both Application and Context,
 * and in any other mode it answers only Context.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.app.Application
import android.content.Context
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import ixvelio.app.valvotec.ValvoTecApplication

/** Registers the application context as a single definition in a Koin module. */
class AppModule(application: ValvoTecApplication, val mode: Int) : (Module) -> Unit {
    val context: Context = application

    fun defineModule(m: Module) {
        val scopeQualifier = StringQualifier("_root_")
        when (mode) {
            0 -> {
                val definition = ContextProvider(context, 0)
                // The qualifier is null, so lookups match on type and scope alone, and the
                // ContextProvider in mode 0 casts the context to Application to fit the primary
                // type.
                val bldMapping = BeanDefinition(scopeQualifier, Application::class, null, definition, Kind.Singleton, emptyList())
                val factory = SingleInstanceFactory(bldMapping)
                m.indexPrimaryType(factory)
                // The factory is also queued for eager creation only when the module is created at start.
                if (m._createdAtStart) {
                    m.eagerInstances.add(factory)
                }
                // Also bind the definition to Context and Application.
                val types = arrayOf<KClass<*>>(Context::class, Application::class)
                // Listing the types on the definition is not enough for lookup by itself. The loop
                // also puts the same factory under each type's key, so a request for Context
                // returns the same single instance as a request for Application.
                bldMapping.secondaryTypes = bldMapping.secondaryTypes + types
                for (type in types) {
                    val mapping = indexKey(type, bldMapping.qualifier, bldMapping.scopeQualifier)
                    m.mappings.put(mapping, factory)
                }
            }
            else -> {
                val definition = ContextProvider(context, 1)
                // Context is the primary type here and there are no secondary types, so
                // Application cannot be resolved from this definition.
                val bldMapping = BeanDefinition(scopeQualifier, Context::class, null, definition, Kind.Singleton, emptyList())
                val factory = SingleInstanceFactory(bldMapping)
                m.indexPrimaryType(factory)
                if (m._createdAtStart) {
                    m.eagerInstances.add(factory)
                }
            }
        }
    }

    override fun invoke(m: Module) {
        defineModule(m)
    }
}
