/*
 * Carries a custom resize size and its timestamp across Android Parcels, written by writeToParcel
 * and rebuilt through the shared CREATOR.
 */
package ixvelio.app.valvotec.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.MultiParcelCreator

@Keep
class ResizeCustomSize(
  val width: Int,
  val height: Int,
  val timestamp: Long,
) : Parcelable {
  override fun describeContents() = 0
  /**
   * The field order here must match the order CREATOR reads.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(width)
    out.writeInt(height)
    out.writeLong(timestamp)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ResizeCustomSize> = MultiParcelCreator<ResizeCustomSize>(6)
  }
}
