package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body that hands out the application context, as [Application] for mode 0. */
class ContextProvider(val context: Context, val mode: Int) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (mode) {
            // The cast throws ClassCastException if the context given is not an Application; any
            // other mode returns the context as it is.
            0 -> context as Application
            else -> context
        }
    }
}
