/*
 * Holds home-screen settings read from JSON under the annotated keys and passed between Android
 * components as a Parcelable. Accessors replace null or negative stored values with fixed
 * defaults.
 */
package ixvelio.app.valvotec.data

import android.os.Parcelable
import androidx.annotation.Keep
import app.core.RemoteConfigManager
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey
import ixvelio.app.valvotec.util.DataStoreLoader

@Keep
@Parcelize
data class HomeConfig(
    @JsonKey("home_category_template_preview_num")
    private val homeCategoryTemplatePreviewNum: Int? = 10,
    @JsonKey("shuffle_duration_in_day")
    private val shuffleDurationDays: Int? = 3,
    @JsonKey("num_of_shuffle_item_change")
    private val numOfShuffleItemChange: Int? = null,
    @JsonKey("template_from_api")
    private val templateFromApi: Boolean? = false,
    @JsonKey("template_paging_size")
    val templatePagingSize: Int? = null,
    @JsonKey("recent_project_free")
    val recentProjectFree: Int? = 10,
    @JsonKey("recent_project_pro")
    val recentProjectPro: Int? = 100,
    @JsonKey("generate_background_badge")
    val generateBackgroundBadge: String? = null,
) : Parcelable {

  // Limits come from the current remote home config, not from this instance
  val maxRecentProjects: Int
    get() {
      // Blocks the calling thread until the entitlement check returns. Entitled users get the pro
      // limit and others the free one, falling back to 100 or 10 when the remote value is null.
      val currentUserEntitled = runBlocking { DataStoreLoader().checkEntitled() }
      return if (currentUserEntitled) {
        RemoteConfigManager.getHomeConfig().recentProjectPro ?: 100
      } else {
        RemoteConfigManager.getHomeConfig().recentProjectFree ?: 10
      }
    }

  fun getNumOfShuffleItemChange(): Int? = numOfShuffleItemChange

  /**
   * A null value counts as true here, unlike the false constructor default.
   */
  fun getTemplateFromApi(): Boolean = templateFromApi ?: true

  // Negative values fall back to the default
  fun getHomeCategoryTemplatePreviewNum(): Int = homeCategoryTemplatePreviewNum?.takeIf { it >= 0 } ?: 10

  /**
   * Uses the same rule as the preview count, so -1 or null gives 3 while 0 is kept.
   */
  val shuffleDuration: Int
    get() = shuffleDurationDays?.takeIf { it >= 0 } ?: 3
}
