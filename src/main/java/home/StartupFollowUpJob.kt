/*
 * A suspending job body that waits for MainActivity to reach the started state and then logs it
 * once.
 */
package home

import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.home.MainActivity
import timber.log.Timber
import kotlin.coroutines.Continuation

/** Launched after [StartupJob]: once MainActivity is started, records that start-up is done. */
class StartupFollowUpJob(val activity: MainActivity, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is at least STARTED before running the block.
        activity.whenStarted { Timber.d("MainActivity started") }
    }
}
