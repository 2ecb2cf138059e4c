package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Non-null country; a payload without it breaks the declared non-null type.
 */
@Keep
class IpInfoModel(
    @b_2("country")
    val country: String
)
