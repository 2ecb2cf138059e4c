/*
 * A suspend lambda that only calls collectUiStateJob for the activity. invoke uses neither the
 * given scope nor the stored completion.
 */
package settings

import app.setting.ui.collectUiStateJob
import ixvelio.app.valvotec.screen.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from SettingActivity.onCreate while the screen is started: follows the view model's UI state. */
class SettingsUiCollector(val activity: SettingActivity, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectUiStateJob(activity)
    }
}
