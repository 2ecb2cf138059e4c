/*
 * Describes a drop shadow by intensity percent, blur, color, distance and direction in degrees,
 * and turns these into an alpha value and x/y offsets. The presets share intensity 45, blur 20 and
 * black, and differ only in distance and direction.
 */
package ixvelio.app.valvotec.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LayerShadow(
  val id: String,
  val intensity: Int,
  val blur: Int,
  @ColorInt val color: Int,
  val distance: Float,
  val direction: Float
) : Parcelable {
  /**
   * Maps a percent to 0..255 and truncates the result: 45 gives 45*255/100 = 114.75, so 114.
   */
  @IgnoredOnParcel
  val intensity255: Int
    get() = (intensity * 255f / 100).toInt()

  /**
   * Converts polar to cartesian with the direction in degrees: Right at 0° gives x = 25, and Below
   * at 90° gives x ≈ 0.
   */
  @IgnoredOnParcel
  val distanceX: Float
    get() = distance * cos(direction * PI / 180).toFloat()

  /**
   * On Android canvases y grows downward, so 90° gives y = 25, below the layer. BelowRight at 45°
   * gives about 17.68 on both axes.
   */
  @IgnoredOnParcel
  val distanceY: Float
    get() = distance * sin(direction * PI / 180).toFloat()

  companion object {
    // None uses a tiny nonzero distance and direction, which gives x ≈ 0.01 and y ≈ 0.0000017.
    @JvmField
    val None = LayerShadow(
      id = "None",
      intensity = 45,
      blur = 20,
      distance = 0.01f,
      direction = 0.01f,
      color = Color.BLACK
    )

    @JvmField
    val Below = LayerShadow(
      id = "Below",
      intensity = 45,
      blur = 20,
      distance = 25f,
      direction = 90f,
      color = Color.BLACK
    )

    @JvmField
    val Right = LayerShadow(
      id = "Right",
      intensity = 45,
      blur = 20,
      distance = 25f,
      direction = 0f,
      color = Color.BLACK
    )

    @JvmField
    val BelowRight = LayerShadow(
      id = "BelowRight",
      intensity = 45,
      blur = 20,
      distance = 25f,
      direction = 45f,
      color = Color.BLACK
    )

    // 135° points down and to the left: x ≈ -17.68 and y ≈ 17.68.
    @JvmField
    val BelowLeft = LayerShadow(
      id = "BelowLeft",
      intensity = 45,
      blur = 20,
      distance = 25f,
      direction = 135f,
      color = Color.BLACK
    )
  }
}
