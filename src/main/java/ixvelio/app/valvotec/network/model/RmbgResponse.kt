package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * box defaults to empty, but an explicit JSON null can still make it null.
 */
@Keep
data class RmbgResponse(
    @b_2("output") val outputImage: String?,
    @b_2("box") val box: List<Int>? = emptyList(),
    @b_2("object") val obj: String?
)
