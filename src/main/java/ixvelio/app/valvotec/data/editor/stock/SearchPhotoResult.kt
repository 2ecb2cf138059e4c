/*
 * A Gson-mapped, parcelable page of stock photo search results.
 */
package ixvelio.app.valvotec.data.editor.stock

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.MultiParcelCreator

/** One page of a stock photo search. */
@Keep
data class SearchPhotoResult(
    @SerializedName("results") val results: List<StockPhotoItem>,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** The count, then each photo inline, as the creator reads them. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the size first tells the reader how many photos follow. An empty page writes
        // only 0, and this layout must match what CREATOR reads.
        out.writeInt(results.size)
        results.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPhotoResult> = MultiParcelCreator(9)
    }
}
