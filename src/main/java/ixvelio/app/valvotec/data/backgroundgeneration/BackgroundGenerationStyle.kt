/*
 * Gson-mapped description of one background generation style; only styleId is non-null in Kotlin,
 * while name, category, premium flag and thumbnail URL may be absent.
 */
package ixvelio.app.valvotec.data.backgroundgeneration

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundGenerationStyle(
    @SerializedName("style_id") val styleId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("premium") val premium: Boolean?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
)
