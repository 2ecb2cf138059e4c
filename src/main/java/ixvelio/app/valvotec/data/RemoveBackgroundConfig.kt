/*
 * Holds Gson-mapped background-removal limits: the maximum image dimension for free and premium
 * users, and free-use counts per day and lifetime.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBackgroundConfig(
  @SerializedName("free_dimension") val freeDimension: Int = 1500,
  @SerializedName("premium_dimension") val premiumDimension: Int = 2000,
  @SerializedName("free_per_day") val freePerDay: Int? = 10,
  @SerializedName("free_lifetime") val freeLifeTime: Int? = 10,
)
