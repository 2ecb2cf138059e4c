/*
 * Describes a font by family name and variant, read from JSON through Gson and parceled as two
 * strings, variant first and then family name; CREATOR comes from MultiParcelCreator.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

@Keep
data class Font(@SerializedName("variant") val variant: String?, @SerializedName("family_name")  val familyName: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(variant)
        out.writeString(familyName)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = MultiParcelCreator<Font>(20) as Parcelable.Creator<Font>
    }
}
