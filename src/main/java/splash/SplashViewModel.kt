/*
 * Runs the splash start-up in viewModelScope and exposes its results as state flows for the screen
 * to collect. On creation it counts the session, reads the first-launch flag into
 * shouldStartAliveMonitorService, and then hands this model to startupFlow, which publishes
 * destination. startPurchase is separate and connects billing before it asks for purchases.
 */
package splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launch.AutoScrollContinuation
import app.launch.sessionInit
import app.launch.startupFlow
import appcontext.AppContext
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Decides where the splash screen goes: it counts the session, loads the remote config (at most
 * 10 seconds, in [startupFlow]) and then publishes the destination.
 */
class SplashViewModel : ViewModel() {
    /**
     * Null until startupFlow publishes a destination, so collectors must skip the initial null.
     */
    val destination = MutableStateFlow<AutoScrollContinuation?>(null)
    val isLoading = MutableStateFlow(false)
    /**
     * Null until read; then true when "first_launch" is absent from the "snap_edit" preferences or
     * is set to true.
     */
    val shouldStartAliveMonitorService = MutableStateFlow<Boolean?>(null)

    /** Screens the view model starts itself; none: [destination] is routed by SplashStateHandler. */
    val navigationAction: Flow<Intent> = emptyFlow()

    init {
        // The steps run in order in one coroutine, so the preference is read only after
        // sessionInit returns and startupFlow starts last; all of them are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            sessionInit()
            shouldStartAliveMonitorService.value = AppContext.get()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)
            startupFlow(this@SplashViewModel)
        }
    }

    /** Connects billing and asks for the user's purchases, so they are known early. */
    fun startPurchase() {
        viewModelScope.launch {
            // Resolved from the global Koin container at call time, so Koin must already be
            // started; purchases are requested only when connectBilling returns true.
            val repository = GlobalContext.get().get<SubscriptionRepository>()
            // A null list makes the repository query the purchases afresh.
            if (repository.connectBilling()) repository.updatePurchases(null)
        }
    }

    /** The support SDK has no configuration in this code base, so there is nothing to apply. */
    fun startZendeskConfig() {
    }
}
