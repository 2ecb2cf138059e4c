package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Each edge may be null independently, so readers must check all four before building a rectangle.
 */
@Keep
@Parcelize
data class BoundingBox(
    @b_2("xmax")
    val xmax: Float?,
    @b_2("xmin")
    val xmin: Float?,
    @b_2("ymax")
    val ymax: Float?,
    @b_2("ymin")
    val ymin: Float?,
) : Parcelable
