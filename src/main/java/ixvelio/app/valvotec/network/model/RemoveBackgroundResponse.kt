package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * outputImage is null when the response carries no output key.
 */
@Keep
data class RemoveBackgroundResponse(@b_2("output") val outputImage: String?)
