package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Width and height are kept as whole numbers so the pair survives parcelling unchanged.
 */
@Keep
@Parcelize
data class AspectRatio(
    @b_2("width")
    val width: Int,
    @b_2("height")
    val height: Int,
) : Parcelable {
    /**
     * Derived on each read, never stored; 16 by 9 gives about 1.78. A zero height yields Infinity
     * or NaN, not an exception.
     */
    val ratio: Float
        get() = width.toFloat() / height
}
