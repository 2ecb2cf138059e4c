/*
 * Holds a point's x and y coordinates as non-null floats, read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Center(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
) : Parcelable
