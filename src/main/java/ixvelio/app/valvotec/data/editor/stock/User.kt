/*
 * A parcelable photographer record holding only a nullable name from Gson.
 */
package ixvelio.app.valvotec.data.editor.stock

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

/** The photographer of a stock photo. */
@Keep
data class User(
    @SerializedName("name") val name: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // One string, null allowed; this is the whole block StockPhotoItem embeds after its flag.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = MultiParcelCreator(12)
    }
}
