/*
 * A suspend lambda that only calls observeSettingDataJob for the activity. invoke uses neither the
 * given scope nor the stored completion.
 */
package settings

import app.setting.ui.observeSettingDataJob
import ixvelio.app.valvotec.screen.setting.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from SettingActivity.onCreate in its lifecycle scope: follows the stored settings data. */
class SettingsStateCollector(val activity: SettingActivity, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeSettingDataJob(activity)
    }
}
