/*
 * Holds fetch, timeout, watermark and app-version settings read from JSON keys. Every field is
 * nullable and has no built-in fallback, so the companion supplies named defaults and one complete
 * defaultConfig instance for use when values are absent.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FetchConfig(
    @field:JsonKey("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @field:JsonKey("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @field:JsonKey("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @field:JsonKey("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @field:JsonKey("enable_watermark")
    val enableWaterMark: Boolean?,
    @field:JsonKey("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @field:JsonKey("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @field:JsonKey("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @field:JsonKey("latest_app_version")
    val latestAppVersion: String?,
    @field:JsonKey("max_free_download_count")
    val maxFreeDownloadCount: Int?
) {
    companion object {
        /**
         * Both constants also feed defaultConfig below, so the two stay in step.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        /**
         * Sets the fetch interval and fetch timeout to 0 and all three version strings to "1.0.0".
         * JvmField exposes it to Java as a static field, not through a getter.
         */
        @JvmField
        val defaultConfig = FetchConfig(
            fetchIntervalInHours = 0,
            fetchTimeoutInSeconds = 0,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            maxFreeDownloadCount = 5
        )
    }
}
