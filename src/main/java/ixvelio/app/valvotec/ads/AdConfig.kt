/*
 * Gson-mapped ad settings; every field is nullable, so a missing JSON key leaves null, and @Keep
 * protects the fields from shrinking.
 */
package ixvelio.app.valvotec.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ConfigKey

@Keep
data class AdConfig(
    @ConfigKey("number_session_free_ads")
    val numberSessionFreeAds: Long?,
    @ConfigKey("number_time_free_ads")
    val freeAdsTimeMs: Long?,
    @ConfigKey("number_save_free_ads")
    val numberSaveFreeAds: Long?,
)
