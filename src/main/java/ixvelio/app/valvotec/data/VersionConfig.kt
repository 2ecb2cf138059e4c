/*
 * Gson-mapped update prompt: status 1 drives isNewUpdate and status 2 drives isForceUpdate, each
 * only if the parsed "4.0.3" is at most the parsed maxVersionShow.
 */
package ixvelio.app.valvotec.data

import analytics.Analytics
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionConfig(
  @SerializedName("status") val status: Int?,
  @SerializedName("title") val title: String?,
  @SerializedName("message") val message: String?,
  @SerializedName("max_version_show") val maxVersionShow: String?,
  @SerializedName("url_update") val url: String?,
) {
  /**
   * A null maxVersionShow falls back to Int.MAX_VALUE, so only status decides.
   */
  fun isNewUpdate(): Boolean = status == 1 &&
      Analytics.parseVersion("4.0.3") <= (maxVersionShow?.let { Analytics.parseVersion(it) } ?: Int.MAX_VALUE)

  fun isForceUpdate(): Boolean = status == 2 &&
      Analytics.parseVersion("4.0.3") <= (maxVersionShow?.let { Analytics.parseVersion(it) } ?: Int.MAX_VALUE)
}
