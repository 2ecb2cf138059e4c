/*
 * Holds an element's placement: scale, a center defaulting to (0.5, 0.5), rotation in radians and
 * optional flips. Getters derive degrees and signed per-axis scales, and writeToParcel flattens
 * the fields in a fixed order that the shared creator must mirror.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

@Keep
data class Position(
    @SerializedName("scale")
    val scale: Float = 1F,
    @SerializedName("center")
    val center: Center = Center(0.5F, 0.5F),
    @SerializedName("rotation")
    val rotation: Float = 0F,
    @SerializedName("flip_horizontal")
    val flipHorizontal: Boolean? = false,
    @SerializedName("flip_vertical")
    val flipVertical: Boolean? = false
) : Parcelable {

    // Rotation converted from radians to degrees
    val rotation360: Float
        get() = (rotation / Math.PI * 180).toFloat()

    /**
     * A flip negates the scale, and a null flag counts as unflipped, so scale 2 with
     * flipHorizontal true gives -2.
     */
    val sclX: Float
        get() = scale * if (flipHorizontal == true) -1 else 1

    val sclY: Float
        get() = scale * if (flipVertical == true) -1 else 1

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(scale)
        center.writeToParcel(parcel, flags)
        parcel.writeFloat(rotation)
        // Each nullable flag is written as a presence int and then its value, so null stays
        // distinct from false after a round trip.
        if (flipHorizontal == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (flipHorizontal) 1 else 0)
        }
        if (flipVertical == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (flipVertical) 1 else 0)
        }
    }

    companion object {
        // Shared creator, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = MultiParcelCreator(22)
    }
}
