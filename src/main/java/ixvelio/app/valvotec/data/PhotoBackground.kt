/*
 * Holds one background photo choice. isFromLocal has no JSON key and defaults to false.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PhotoBackground(
  @JsonKey("category")
  val category: String?,
  @JsonKey("name")
  val name: String?,
  @JsonKey("thumbnail_url")
  val thumbnailUrl: String?,
  @JsonKey("url")
  val url: String?,
  val isFromLocal: Boolean = false,
)
