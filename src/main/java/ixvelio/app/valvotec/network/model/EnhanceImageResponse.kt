/*
 * Gson-mapped reply holding output image strings, a face list, two face counts and an optional
 * error string.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this without the constructor and any missing
 * key becomes null.
 */
@Keep
data class EnhanceImageResponse(
    @SerializedName("output_images") var outputImages: List<String>? = null,
    @SerializedName("faces") val additionalFaces: List<Any>?,
    @SerializedName("num_face_models") val numOfModels: Int?,
    @SerializedName("num_total_faces") val numOfTotalFace: Int?,
    @SerializedName("error") val error: String?
)
