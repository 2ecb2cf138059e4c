package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults apply when the remote config omits a key; the per-day and lifetime limits may also
 * arrive as null.
 */
@Keep
data class RemoveBackgroundConfig(
  @b_2("free_dimension") val freeDimension: Int = 1500,
  @b_2("premium_dimension") val premiumDimension: Int = 2000,
  @b_2("free_per_day") val freePerDay: Int? = 10,
  @b_2("free_lifetime") val freeLifeTime: Int? = 10,
)
