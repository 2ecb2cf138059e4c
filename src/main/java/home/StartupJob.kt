/*
 * A suspending job body that runs the activity's ad manager initialisation and completes when
 * initAds returns.
 */
package home

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.home.MainActivity
import kotlin.coroutines.Continuation

/** Launched from MainActivity.setupView in its lifecycle scope: consent, then the ads SDKs (app/ads/init). */
class StartupJob(val activity: MainActivity, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // adManager is read from the activity at the moment the job runs.
        activity.adManager.initAds(activity)
    }
}
