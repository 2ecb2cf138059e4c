package app.setting.ui

import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.map
import ixvelio.app.valvotec.screen.setting.SettingActivity
import app.utils.AppUtils

/**
 * Suspends while collecting the data store's PRO_USER flag: a pro user sees no premium banner or
 * upgrade row.
 */
internal suspend fun loadSettingDataJob(activity: SettingActivity) {
    val data = AppUtils.of(activity).data
    data.map { it[booleanPreferencesKey("PRO_USER")] ?: false }.collect { isPro ->
        val visibility = if (isPro) View.GONE else View.VISIBLE
        activity.binding.run { listOf(premiumBanner, tvProTitle, layoutUpgrade, layoutUpgradeDivider) }
            .forEach { it.visibility = visibility }
    }
}
