/*
 * Bundles five image URIs, an optional label and two rectangles into a data class that can be
 * written to a Parcel.
 */
package ixvelio.app.valvotec.screen.removebg.dialog

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.MultiParcelCreator

@Keep
data class RemovingImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val rmbgUri: Uri,
    val objecturi: Uri,
    val objectMaskUri: Uri,
    val label: String? = null,
    val originBox: Rect,
    val objectBox: Rect,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here defines the parcel layout: a reader must consume originUri through
     * objectBox in this same order, and label is written as a string that may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(originUri, flags)
            writeParcelable(maskUri, flags)
            writeParcelable(rmbgUri, flags)
            writeParcelable(objecturi, flags)
            writeParcelable(objectMaskUri, flags)
            writeString(label)
            writeParcelable(originBox, flags)
            writeParcelable(objectBox, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemovingImageData> = MultiParcelCreator(29)
    }
}
