// Stand-in for the definitions (scope, parameters) -> instance of the app's notification and
// network Koin modules that app/lambda/MultiLambda registers; each builds its type from the scope.
package sh

import android.app.Application
import android.content.Context
import app.network.AuthHeaderInterceptor
import app.network.JwtTokenProvider
import app.network.TimeoutInterceptor
import app.network.TokenAuthenticator
import notify.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PremiumPurchaseBinding {
    private fun application(scope: Scope) = scope.get<Context>().applicationContext as Application

    @JvmField val FILE: (Scope, ParametersHolder) -> Any? = { s, _ -> s.get<Context>().cacheDir }
    @JvmField val CONFIG: (Scope, ParametersHolder) -> Any? = { _, _ -> jl.ApiConfig() }
    @JvmField val STORAGE: (Scope, ParametersHolder) -> Any? = { _, _ -> wl.Storage() }
    @JvmField val JWT: (Scope, ParametersHolder) -> Any? = { s, _ -> JwtTokenProvider(s.get(), application(s)) }
    @JvmField val AUTH_HEADER: (Scope, ParametersHolder) -> Any? = { s, _ -> AuthHeaderInterceptor(s.get(), application(s)) }
    @JvmField val TOKEN_AUTH: (Scope, ParametersHolder) -> Any? = { s, _ -> TokenAuthenticator(s.get()) }
    @JvmField val TIMEOUT: (Scope, ParametersHolder) -> Any? = { _, _ -> TimeoutInterceptor() }
    @JvmField val DATA_SOURCE: (Scope, ParametersHolder) -> Any? = { _, _ -> u7.DataSource() }
    @JvmField val RESPONSE: (Scope, ParametersHolder) -> Any? = { _, _ -> jl.ApiResponse() }
    @JvmField val CALL: (Scope, ParametersHolder) -> Any? = { _, _ -> jl.ApiCall() }
    @JvmField val NOTIFICATIONS: (Scope, ParametersHolder) -> Any? = { s, _ -> NotificationHelper(s.get<Context>()) }
    @JvmField val DISPATCHER: (Scope, ParametersHolder) -> Any? = { _, _ -> cn.EventDispatcher() }
    @JvmField val INTERCEPTOR: (Scope, ParametersHolder) -> Any? = { _, _ -> cn.EventRouter() }
}
