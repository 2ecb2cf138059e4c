/*
 * Gson model for image_id and image, and absent keys leave these non-null properties null.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RetouchResponse(
    @SerializedName("image_id") val imageId: String,
    @SerializedName("image") val image: String
)
