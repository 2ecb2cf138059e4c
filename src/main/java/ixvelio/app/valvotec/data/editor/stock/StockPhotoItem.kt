/*
 * A Gson-mapped stock photo that can be parcelled. url and previewUrl pick the regular and small
 * sizes from its nested Urls, and writeToParcel lays out the fields in a fixed order that CREATOR
 * reads back.
 */
package ixvelio.app.valvotec.data.editor.stock

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

/** One stock photo of a search or collection page. */
@Keep
data class StockPhotoItem(
    @SerializedName("id") val id: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("color") val color: String?,
    @SerializedName("blur_hash") val blurHash: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("alt_description") val altDescription: String?,
    @SerializedName("urls") val urls: Urls?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("liked_by_user") val likedByUser: Boolean?,
    @SerializedName("user") val user: User?,
) : Parcelable {

    /** The address the editor loads: the regular size. */
    val url: String?
        get() = urls?.regular

    /** The address a grid cell shows: the small size. */
    val previewUrl: String?
        get() = urls?.small

    override fun describeContents(): Int = 0

    /** Urls and user are written inline behind a 0/1 presence flag, as the creator reads them. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must stay in step with CREATOR's reads; a swapped pair would shift
        // every later value.
        out.writeString(id)
        out.writeString(slug)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        // Width and height are non-null Ints, so they are written bare with no presence flag.
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(color)
        out.writeString(blurHash)
        out.writeString(description)
        out.writeString(altDescription)
        // Nullable nested or boxed values get a lone 0 flag when null, else 1 and then the value;
        // likes 12 with likedByUser null writes 1, 12, 0.
        if (urls == null) out.writeInt(0) else {
            out.writeInt(1)
            urls.writeToParcel(out, flags)
        }
        if (likes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(likes)
        }
        if (likedByUser == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean is written as an Int: 1 for true, 0 for false.
            out.writeInt(if (likedByUser) 1 else 0)
        }
        if (user == null) out.writeInt(0) else {
            out.writeInt(1)
            // User's own fields follow inline, as User.writeToParcel writes them.
            user.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockPhotoItem> = MultiParcelCreator(10)
    }
}
