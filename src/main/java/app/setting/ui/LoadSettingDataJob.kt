package app.setting.ui

import androidx.compose.ui.platform.t2_2
import datastore.v_2
import ixvelio.app.valvotec.screen.setting.SettingActivity
import app.utils.AppUtils

/**
 * Suspends while collecting the data store flow wrapped by v_2.
 */
internal suspend fun loadSettingDataJob(activity: SettingActivity) {
    val data = AppUtils.getDataStore2(activity).data
    v_2(data, 9).collect(t2_2(activity, 5))
}
