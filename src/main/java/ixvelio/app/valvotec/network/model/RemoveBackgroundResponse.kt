/*
 * Gson model whose single nullable string is read from the output key.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBackgroundResponse(@SerializedName("output") val outputImage: String?)
