/*
 * Supplies MainActivity's lazily built values and its start action through one invoke, picked by
 * index. The result is cast unchecked to T, so each caller's T must match its index, with Unit for
 * the start action.
 */
package home

import app.ads.init.AdsInitializer as AdManager
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity

/**
 * MainActivity's no-argument lambdas, chosen by [index]: 0 the ad manager, 1 the navigation host's
 * controller, 2 opens the main screen (handles the launch intent once no update dialog holds it).
 */
class MainActivityInitializer<T>(val activity: MainActivity, val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        // Koin's global context must already be started when index 0 is invoked.
        0 -> org.koin.core.context.GlobalContext.get().get<AdManager>()
        1 -> (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        else -> { activity.handleIncomingIntent(activity.intent); Unit }
    } as T
}
