package app.setting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.valvotec.screen.setting.SettingActivity

/**
 * Runs loadSettingDataJob each time this activity is started, until it is stopped.
 */
internal suspend fun observeSettingDataJob(activity: SettingActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadSettingDataJob(activity)
    }
}
