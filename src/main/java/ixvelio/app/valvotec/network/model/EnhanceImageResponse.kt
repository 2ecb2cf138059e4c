package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable; check error and outputImages before use, since either may be absent.
 */
@Keep
data class EnhanceImageResponse(
    @b_2("output_images") var outputImages: List<String>? = null,
    @b_2("faces") val additionalFaces: List<Any>?,
    @b_2("num_face_models") val numOfModels: Int?,
    @b_2("num_total_faces") val numOfTotalFace: Int?,
    @b_2("error") val error: String?
)
