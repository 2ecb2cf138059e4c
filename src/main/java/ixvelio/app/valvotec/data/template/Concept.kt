/*
 * Holds one template element as Gson parses it from JSON, and lets Android components pass it
 * around as a Parcelable. The flip and color properties are recomputed on every read by scanning
 * effects for an entry with a given name, and isGraphic builds on color. writeToParcel writes
 * fields in a fixed order. Each nullable Boolean and the effects list get a leading presence int.
 */
package ixvelio.app.valvotec.data.template

import analytics.Analytics
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import util.BooleanUtils
import parcel.MultiParcelCreator

@Keep
data class Concept(
  @SerializedName("id") val id: String?,
  @SerializedName("image") val image: Image? = null,
  @SerializedName("text") val text: Text? = null,
  @SerializedName("label") val label: String? = null,
  @SerializedName("isLocked") val isLocked: Boolean? = null,
  @SerializedName("position") val position: Position,
  @SerializedName("wasReplaced") val wasReplaced: Boolean? = null,
  @SerializedName("is_replaceable") val isReplaceable: Boolean? = null,
  @SerializedName("effects") val effects: List<Effect>? = null,
  @SerializedName("is_show") val isShow: Boolean? = null,
  @SerializedName("is_auto_light_on") val isAutoLightOn: Boolean? = null,
  @SerializedName("auto_light_image_path") val autoLightImage: String? = null,
  val isFitWidth: Boolean? = null
) : Parcelable {

  /**
   * True when the color effect's value passes Analytics.isNotNullOrEmpty, or when label contains
   * "graphic" in any letter case, such as "Graphic_Frame".
   */
  val isGraphic: Boolean
    get() = Analytics.isNotNullOrEmpty(color)
      || BooleanUtils.isTrue(label?.contains("graphic", true))

  /**
   * Only the presence of an effect with this name counts, and its attributes are ignored; a null
   * effects list gives false.
   */
  val isFlipHorizontal: Boolean
    get() {
      return effects?.firstOrNull { it.name == "flip_horizontal" } != null
    }

  val isFlipVertical: Boolean
    get() {
      return effects?.firstOrNull { it.name == "flip_vertical" } != null
    }

  /**
   * Uses the first "color" effect only; null when effects is null, when no such effect exists, or
   * when it has no attributes.
   */
  val color: String?
    get() {
      return effects?.firstOrNull { it.name == "color" }?.attributes?.color
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeParcelable(image, flags)
    out.writeParcelable(text, flags)
    out.writeString(label)
    // Null-aware encoding: null writes 0, false writes 1 then 0, and true writes 1 then 1.
    if (isLocked == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isLocked) 1 else 0)
    }
    out.writeParcelable(position, flags)
    if (wasReplaced == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (wasReplaced) 1 else 0)
    }
    if (isReplaceable == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isReplaceable) 1 else 0)
    }
    // The same presence flag comes first, then the count, then each Effect, so a null list and an
    // empty one stay distinct: null writes 0, empty writes 1 then 0.
    if (effects == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(effects.size)
      effects.forEach {
        out.writeParcelable(it, flags)
      }
    }
    if (isShow == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isShow) 1 else 0)
    }
    if (isAutoLightOn == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isAutoLightOn) 1 else 0)
    }
    out.writeString(autoLightImage)
  }

  companion object {
    const val IS_FROM_LOCAL = "_from_local"

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<Concept> = MultiParcelCreator<Concept>(18) as Parcelable.Creator<Concept>
  }
}
