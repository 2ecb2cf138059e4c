/*
 * Holds a width and height read from JSON by Gson and passed between Android components as a
 * Parcelable, along with their quotient.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AspectRatio(
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
) : Parcelable {
    /**
     * Width is converted to float first, so 16 and 9 give about 1.78 instead of the integer 1; a
     * zero height gives Infinity, or NaN when width is also zero.
     */
    val ratio: Float
        get() = width.toFloat() / height
}
