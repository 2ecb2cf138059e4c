package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional, so a template can set any subset of effects; unset ones stay null.
 */
@Keep
@Parcelize
data class Attributes(
    @b_2("size")
    val size: Float? = null,
    @b_2("color")
    val color: String? = null,
    @b_2("blur")
    val blur: Int? = null,
    @b_2("distance")
    val distance: Float? = null,
    @b_2("direction")
    val direction: Float? = null,
    @b_2("opacity")
    val opacity: Float? = null,
    @b_2("amount")
    val amount: Float? = null,
) : Parcelable
