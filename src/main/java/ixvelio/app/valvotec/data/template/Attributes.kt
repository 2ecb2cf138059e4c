/*
 * Carries optional styling values read from JSON by Gson and passed between Android components as
 * a Parcelable; every field defaults to null.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Blur alone is an integer; all other values are floats, and a key absent from the input leaves
 * its field null.
 */
@Keep
@Parcelize
data class Attributes(
    @SerializedName("size")
    val size: Float? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("blur")
    val blur: Int? = null,
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("direction")
    val direction: Float? = null,
    @SerializedName("opacity")
    val opacity: Float? = null,
    @SerializedName("amount")
    val amount: Float? = null,
) : Parcelable
