/*
 * Names one effect applied to a Concept, with optional attributes, and writes itself to a Parcel
 * as the name followed by the attributes.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

@Keep
data class Effect(
    @SerializedName("name") val name: String?,
    @SerializedName("attributes") val attributes: Attributes? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // A leading int marks whether attributes follow: 0 for null, or 1 followed by the
        // attributes' own fields written inline, with no class name before them.
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attributes.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> = MultiParcelCreator<Effect>(19) as Parcelable.Creator<Effect>
    }
}
