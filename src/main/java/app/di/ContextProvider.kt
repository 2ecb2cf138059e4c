package app.di

import android.app.Application
import android.content.Context

/** Koin definition body that hands out the application context, as [Application] for mode 0. */
class ContextProvider(val context: Context, val mode: Int) :
    (vm.b_2, sm.a_2) -> Any {
    override fun invoke(scope: vm.b_2, parameters: sm.a_2): Any {
        return when (mode) {
            // The cast throws ClassCastException if the context given is not an Application; any
            // other mode returns the context as it is.
            0 -> context as Application
            else -> context
        }
    }
}
