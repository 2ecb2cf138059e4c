package ixvelio.app.valvotec.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A stock photo collection; its id is the keyword for loading its photos. */
@Keep
data class StockCollectionItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("total_photos") val totalPhotos: Int?,
    @SerializedName("cover_photo") val coverPhoto: StockPhotoItem?,
) {
    /** The address a collection cell shows: its cover photo's small size. */
    val previewUrl: String?
        get() = coverPhoto?.previewUrl
}
