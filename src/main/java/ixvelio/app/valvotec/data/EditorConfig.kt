/*
 * Editor settings read from JSON keys. Any field may be null or out of range, so the getters below
 * return null-safe, clamped values, and JvmName fixes the names Java callers see.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlin.math.max
import kotlin.math.min

@Keep
data class EditorConfig(
    @field:JsonKey("outline_cache_interval")
    val outlineCacheInterval: Int? = 5, //By default this value will be from 5 - 50
    @field:JsonKey("outline_cross_round")
    val outlineCrossRound: Float? = 0.5f, //By default this value will be from 0.4 - 0.8
    @field:JsonKey("initial_loading_time")
    val delayInitialLoadConcept: Int? = 100, // By default this value will be from 20ms - 200ms
    @field:JsonKey("initial_hide_loading_time")
    val delayInitialHideLoading: Int? = 250, // By default this value will be from 100ms - 800ms
    @field:JsonKey("rating_interval")
    val ratingInterval: Long? = 10 * 24 * 60 * 60 * 1000L, // 10 days
    @field:JsonKey("ad_type")
    val saveAdType: String? = null
) {
    /**
     * Null becomes 5, then max and min pin the result to 5..50, so 70 gives 50 and 2 gives 5.
     */
    @get:JvmName("getFormattedOutlineCacheInterval")
    val formattedOutlineCacheInterval
        get() = min(50, max(5, outlineCacheInterval ?: 5))

    @get:JvmName("getFormattedOutlineCrossRound")
    val formattedOutlineCrossRound
        get() = min(0.8f, max(0.4f, outlineCrossRound ?: 0.5f))

    /**
     * Clamped to 20..200 and then widened to Long, so 10 gives 20L.
     */
    @get:JvmName("getEditorInitialLoadingTime")
    val editorInitialLoadingTime
        get() = min(200, max(20, delayInitialLoadConcept ?: 100)).toLong()

    @get:JvmName("getEditorInitialDelayHideLoading")
    val editorInitialDelayHideLoading
        get() = min(800, max(100, delayInitialHideLoading ?: 250)).toLong()

    /**
     * Not clamped: only null falls back to ten days in milliseconds, so a zero or negative value
     * passes through.
     */
    @get:JvmName("getRatingIntervalTime")
    val ratingIntervalTime
        get() = ratingInterval ?: (10 * 24 * 60 * 60 * 1000L)

    /**
     * A null type counts as interstitial; otherwise this is true only for text starting with
     * "Interstitial" in any case, so "interstitial_x" is true and "banner" is false.
     */
    @get:JvmName("isInterstitialAdsOnSave")
    val isInterstitialAdsOnSave
        get() = saveAdType?.startsWith("Interstitial", ignoreCase = true) ?: true
}
