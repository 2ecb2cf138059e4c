/*
 * Gson-mapped result of a background generation request; every field is nullable with a null
 * default, and the JSON key event_id fills newImageId.
 */
package ixvelio.app.valvotec.data.backgroundgeneration

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundGenerationResponse(
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("output_image") var outputImage: String? = null,
    @SerializedName("image_id") var imageId: String? = null,
    @SerializedName("event_id") var newImageId: String? = null
)
