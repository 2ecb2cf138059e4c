/*
 * Supplies Koin definition lambdas, each taking the resolving scope and its parameters and
 * returning the instance to register. Analytics and RemoteConfigManager are returned as the
 * objects themselves, so every call yields the same instance, while the other lambdas build a new
 * object on each call. BitmapStore and TemplateImageCache take their dependencies from the scope
 * only when invoked.
 */
package setup

import android.app.Application
import app.config.ConfigProvider
import app.core.BitmapStore
import app.core.CoreStore
import app.core.RemoteConfigManager
import app.core.TemplateImageCache
import app.network.ApiService
import app.util.Analytics
import network.calls.ProjectRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of app/di2/ModuleDefinition's core and repository modules that
 * DependencyFactory has no branch for.
 */
object SetupDefinition {
    @JvmField val analytics: (Scope, ParametersHolder) -> Any = { _, _ -> Analytics }
    @JvmField val coreStore: (Scope, ParametersHolder) -> Any = { _, _ -> CoreStore() }
    @JvmField val projectRepository: (Scope, ParametersHolder) -> Any = { _, _ -> ProjectRepository2() }
    @JvmField val configProvider: (Scope, ParametersHolder) -> Any = { _, _ -> ConfigProvider() }
    @JvmField val bitmapStore: (Scope, ParametersHolder) -> Any = { scope, _ -> BitmapStore(scope.get<Application>()) }
    @JvmField val remoteConfigManager: (Scope, ParametersHolder) -> Any = { _, _ -> RemoteConfigManager }
    /**
     * Resolves Application, BitmapStore and ApiService in argument order at first use, so all
     * three must be registered in the same container by then or Koin throws here.
     */
    @JvmField val templateImageCache: (Scope, ParametersHolder) -> Any = { scope, _ ->
        TemplateImageCache(scope.get<Application>(), scope.get<BitmapStore>(), scope.get<ApiService>())
    }
}
