/*
 * Gson model that reads only the country key, and a missing key leaves country null despite its
 * non-null type.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class IpInfoModel(
    @SerializedName("country")
    val country: String
)
