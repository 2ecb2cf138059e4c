package app.launch

import android.content.Context
import app.core.RemoteConfigManager
import appcontext.AppContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.ValvoTecApplication

suspend fun startupFlow(viewModel: TextService) {
    val context = ValvoTecApplication.instance
    val prefs = AppContext.get()
        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    // The flag is read, but the onboarding branch is switched off
    prefs.getBoolean("IS_ONBOARDING_SHOWN", false)
    val isFirstLaunch = false

    if (isFirstLaunch) {
        // Mark onboarding as already shown
        prefs.edit()
            .putBoolean("IS_ONBOARDING_SHOWN", true)
            .apply()

        delay(500)
        viewModel.destination.update { AutoScrollContinuation.ONBOARDING }

    } else {
        // Show loading while the remote config is fetched, for at most 10 seconds
        viewModel.isLoading.update { true }
        // A fetch that takes longer still ends loading and goes on to the main screen;
        // initRemoteConfig catches its own failures.
        kotlinx.coroutines.withTimeoutOrNull(10000L) {
            RemoteConfigManager.initRemoteConfig()
        }
        viewModel.isLoading.update { false }
        // With isFirstLaunch false, this is the only destination this function sets.
        viewModel.destination.update { AutoScrollContinuation.MAIN }
    }
}
