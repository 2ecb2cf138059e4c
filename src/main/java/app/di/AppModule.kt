package app.di

import android.app.Application
import android.content.Context
import kotlin.reflect.KClass
import ixvelio.app.valvotec.ValvoTecApplication

/** Registers the application context as a single definition in a Koin module. */
class AppModule(application: ValvoTecApplication, val mode: Int) : (rm.a_2) -> Unit {
    val context: Context = application

    fun defineModule(m: rm.a_2) {
        val scopeQualifier = um.a_2.e
        when (mode) {
            0 -> {
                val definition = ContextProvider(context, 0)
                // The definition is first keyed by Application alone; the last argument is passed
                // through unchanged.
                val bldMapping = nm.a_2(scopeQualifier, Application::class, definition, 1)
                val factory = pm.c_2(bldMapping)
                m.a(factory)
                // The factory is also queued in m.c only when the module flag m.a is set.
                if (m.a) {
                    m.c.add(factory)
                }
                // Also bind the definition to Context and Application.
                val types = arrayOf<KClass<*>>(Context::class, Application::class)
                // The types are appended to the existing secondary types, so both Context and
                // Application lookups resolve to this one factory.
                bldMapping.f = bldMapping.f + types
                for (type in types) {
                    // The mapping key is built from each type plus the definition's qualifier and
                    // scope, matching how a lookup would be keyed.
                    val mapping = am.a_2.f0(type, bldMapping.c, bldMapping.a)
                    m.d.put(mapping, factory)
                }
            }
            else -> {
                // Any mode other than 0 registers only under Context, with no extra bindings.
                val definition = ContextProvider(context, 1)
                val bldMapping = nm.a_2(scopeQualifier, Context::class, definition, 1)
                val factory = pm.c_2(bldMapping)
                m.a(factory)
                if (m.a) {
                    m.c.add(factory)
                }
            }
        }
    }

    override fun invoke(m: rm.a_2) {
        defineModule(m)
    }
}
