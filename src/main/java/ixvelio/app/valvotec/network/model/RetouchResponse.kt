package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null and have no defaults, so both keys are expected.
 */
@Keep
data class RetouchResponse(
    @b_2("image_id") val imageId: String,
    @b_2("image") val image: String
)
