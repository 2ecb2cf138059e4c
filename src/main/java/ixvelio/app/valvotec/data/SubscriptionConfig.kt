package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SubscriptionConfig(
  @b_2("should_show_premium_popup") private val shouldShowPremiumPopupWhileOpeningApp: Boolean,
  @b_2("showing_premium_popup_threshold") val thresholdShowingTimeMs: Long,
) {

  // The premium popup is always disabled, whatever the remote flag says.
  val shouldShowPremiumPopup: Boolean
    get() = false

  /**
   * Ignores the remote flag and always returns false.
   */
  fun getShouldShowPremiumPopupWhileOpeningApp(): Boolean = false
}
