/*
 * Describes an outline by id, size, blur and ARGB color. It is parcelable so it can travel in
 * bundles, and it offers None and Default presets.
 */
package ixvelio.app.valvotec.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LayerOutline(
  val id: String,
  val size: Int,
  val blur: Int,
  @ColorInt val color: Int,
) : Parcelable {
  /**
   * This is derived from size, so it stays out of the parcel and is recomputed after unparceling.
   */
  @IgnoredOnParcel
  val outlineSize: Int
    get() = size

  companion object {
    /**
     * None differs from Default only in id and size, 0 versus 25.
     */
    @JvmField
    val None = LayerOutline(
      id = "None",
      size = 0,
      blur = 0,
      color = Color.WHITE 
    )

    @JvmField
    val Default = LayerOutline(
      id = "Default_Image",
      size = 25,
      blur = 0,
      color = Color.WHITE
    )
  }
}
