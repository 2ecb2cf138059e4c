/*
 * Holds a box's minimum and maximum x and y edges as nullable floats read from JSON by Gson.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No parameter has a default, so each constructor call passes all four, though any may be null.
 */
@Keep
@Parcelize
data class BoundingBox(
    @SerializedName("xmax")
    val xmax: Float?,
    @SerializedName("xmin")
    val xmin: Float?,
    @SerializedName("ymax")
    val ymax: Float?,
    @SerializedName("ymin")
    val ymin: Float?,
) : Parcelable
