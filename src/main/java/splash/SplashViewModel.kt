package splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launch.AutoScrollContinuation
import app.launch.sessionInit
import app.launch.startupFlow
import appcontext.AppContext
import ixvelio.app.valvotec.screen.home.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Decides where the splash screen goes: it counts the session, loads the remote config (at most
 * 10 seconds, in [startupFlow]) and then publishes the destination.
 */
class SplashViewModel : ViewModel() {
    val destination = MutableStateFlow<AutoScrollContinuation?>(null)
    val isLoading = MutableStateFlow(false)
    val shouldStartAliveMonitorService = MutableStateFlow<Boolean?>(null)

    /** The screen to start for each destination that is in the app. */
    val navigationAction: Flow<Intent> = destination.filterNotNull().mapNotNull { target ->
        when (target) {
            AutoScrollContinuation.MAIN -> Intent(AppContext.get(), MainActivity::class.java)
            else -> null
        }
    }

    init {
        viewModelScope.launch {
            sessionInit()
            shouldStartAliveMonitorService.value = AppContext.get()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)
            startupFlow(this@SplashViewModel)
        }
    }

    /** Connects billing so the purchases are known before the first screen. */
    fun startPurchase() {
    }

    fun startZendeskConfig() {
    }
}
