/*
 * Passes one discount value to the premium banner; collectUiStateJob calls it once per emission.
 */
package app.setting.ui

import ixvelio.app.valvotec.screen.setting.SettingActivity

internal suspend fun updateDiscountJob(activity: SettingActivity, discount: Int) {
    activity.binding.premiumBanner.setDiscount(discount)
}
