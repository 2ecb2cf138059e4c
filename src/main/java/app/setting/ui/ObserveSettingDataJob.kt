package app.setting.ui

import com.bumptech.glide.d_2
import ixvelio.app.valvotec.screen.setting.SettingActivity

/**
 * Runs loadSettingDataJob through d_2.V, bound to this activity.
 */
internal suspend fun observeSettingDataJob(activity: SettingActivity) {
    d_2.V(activity) {
        loadSettingDataJob(activity)
    }
}
