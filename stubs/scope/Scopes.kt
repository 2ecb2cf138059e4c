@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Koin's root scope qualifier under the name app/di2/ModuleDefinition reads.
package scope

import org.koin.core.registry.ScopeRegistry

object Scopes {
    val root = ScopeRegistry.rootScopeQualifier
}
