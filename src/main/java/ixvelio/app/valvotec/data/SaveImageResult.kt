/*
 * Parcelable pair of URIs from saving an image: an optional saved URI and a required URI without
 * the watermark.
 */
package ixvelio.app.valvotec.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.MultiParcelCreator

@Keep
data class SaveImageResult(val savedUri: Uri?, val nonWatermarkUri: Uri) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A null savedUri is still written, so the read order stays fixed.
    out.writeParcelable(savedUri, flags)
    out.writeParcelable(nonWatermarkUri, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SaveImageResult> = MultiParcelCreator<SaveImageResult>(7)
  }
}
