/*
 * Decides from remote config, local counters and the install time whether a full-screen ad may
 * show now.
 */
package app.ads.init

import android.content.Context
import app.core.AdConfigMapType
import app.core.RemoteConfigManager
import prefs.PrefsUtils

/**
 * Whether an ad of [format] ("interstitial" or "rewarded") is due: ads are enabled (which a pro
 * user never has) and the remote AD_CONFIG entry for the format gives no free period that still
 * runs: its first sessions, its first saves, or its time since install.
 */
internal fun isAdDue(context: Context, format: String): Boolean {
    if (!RemoteConfigManager.isAdsEnabled()) return false
    // A missing or unparsable AD_CONFIG, or no entry for this format, means there is no free
    // period, so the ad is due.
    val config = runCatching {
        com.google.gson.Gson().fromJson<Map<String, ixvelio.app.valvotec.ads.AdConfig>>(yc.g_2.E().d("AD_CONFIG"), AdConfigMapType().type)
    }.getOrNull()?.get(format) ?: return true
    val prefs = PrefsUtils.prefs()
    // Sessions compare with <= but saves compare with <. With a limit of 3, a session counter of 3
    // is still free, but a save count of 3 is not.
    if (config.numberSessionFreeAds?.let { prefs.getLong("SESSION_COUNTER", 0L) <= it } == true) return false
    if (config.numberSaveFreeAds?.let { prefs.getInt("SAVED_IMAGE_COUNT", 0) < it } == true) return false
    val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    // The period is free while less than freeAdsTimeMs has passed since the first install; for
    // example, 86400000 covers the first day. With no time limit set, the ad is due.
    return config.freeAdsTimeMs?.let { System.currentTimeMillis() - installed < it } != true
}
