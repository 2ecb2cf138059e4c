// Stand-ins for Crashlytics' settings (not served) as the copied app/util/AppUtils makes its
// default: the expiry time, session limits, feature flags and on-demand upload rate and backoff.
package zb

import app.util.AppUtils
import org.json.JSONObject
import y2.RetryPolicy
import y6.ExpiryPolicy

class CacheConfig(
    val expiresAtMillis: Long,
    val sessionData: RetryPolicy,
    val featureFlags: ExpiryPolicy,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
) {
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}

/** The settings parser: settings from their JSON (AppUtils builds the default from the time). */
interface CacheConfigParser {
    fun parseCacheConfig(factory: AppUtils, json: JSONObject?): CacheConfig
}
