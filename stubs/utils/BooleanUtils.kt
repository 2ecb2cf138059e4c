// Stand-in for koin-android's scope lookup (ComponentCallbacks.getKoinScope, a scope component's scope),
// which app/viewmodel/ViewModelInitializer calls in its compiled form: the owner's own scope when it
// keeps one, else the started container's root scope.
package utils

import android.content.ComponentCallbacks
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

object BooleanUtils {
    /**
     * An AndroidScopeComponent's own scope is not looked up here, unlike koin-android's
     * getKoinScope.
     */
    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun getScope(owner: ComponentCallbacks): Scope =
        (owner as? KoinScopeComponent)?.scope ?: GlobalContext.get().scopeRegistry.rootScope
}
