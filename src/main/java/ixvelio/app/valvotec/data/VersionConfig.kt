package ixvelio.app.valvotec.data

import analytics.Analytics
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class VersionConfig(
  @b_2("status") val status: Int?,
  @b_2("title") val title: String?,
  @b_2("message") val message: String?,
  @b_2("max_version_show") val maxVersionShow: String?,
  @b_2("url_update") val url: String?,
) {
  /**
   * True only for status 1 while the built-in version is at or below the max shown; a missing max
   * matches every version.
   */
  fun isNewUpdate(): Boolean = status == 1 &&
      Analytics.parseVersion("4.0.3") <= (maxVersionShow?.let { Analytics.parseVersion(it) } ?: Int.MAX_VALUE)

  /**
   * Same version bound as isNewUpdate, but for status 2.
   */
  fun isForceUpdate(): Boolean = status == 2 &&
      Analytics.parseVersion("4.0.3") <= (maxVersionShow?.let { Analytics.parseVersion(it) } ?: Int.MAX_VALUE)
}
