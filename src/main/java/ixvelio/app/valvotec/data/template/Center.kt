package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Both coordinates are required, unlike the nullable fields elsewhere in this package.
 */
@Keep
@Parcelize
data class Center(
    @b_2("x")
    val x: Float,
    @b_2("y")
    val y: Float,
) : Parcelable
