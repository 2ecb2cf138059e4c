/*
 * A parcelable set of Gson-mapped addresses for the sizes of one stock photo.
 */
package ixvelio.app.valvotec.data.editor.stock

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

/** The sizes a stock photo is served in. */
@Keep
data class Urls(
    @SerializedName("raw") val raw: String?,
    @SerializedName("full") val full: String?,
    @SerializedName("regular") val regular: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("small_s3") val smallS3: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Six strings in a fixed order with no flags, since writeString handles null itself.
        // StockPhotoItem embeds this block after its presence flag, so the order must match
        // CREATOR.
        out.writeString(raw)
        out.writeString(full)
        out.writeString(regular)
        out.writeString(small)
        out.writeString(thumb)
        out.writeString(smallS3)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Urls> = MultiParcelCreator(11)
    }
}
