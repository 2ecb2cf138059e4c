/*
 * Gson model for the output, box and object keys.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * obj has no default, so Gson skips the constructor and a missing box key gives null, not
 * emptyList().
 */
@Keep
data class RmbgResponse(
    @SerializedName("output") val outputImage: String?,
    @SerializedName("box") val box: List<Int>? = emptyList(),
    @SerializedName("object") val obj: String?
)
