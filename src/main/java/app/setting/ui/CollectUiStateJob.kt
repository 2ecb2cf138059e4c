/*
 * Collects discountState from the activity's SettingViewModel and passes each emitted discount, in
 * order, to updateDiscountJob.
 */
package app.setting.ui

import ixvelio.app.valvotec.screen.setting.SettingActivity
import settings.SettingViewModel

internal suspend fun collectUiStateJob(activity: SettingActivity) {
    (activity.viewModel.value as SettingViewModel).discountState.collect { discount: Int ->
        updateDiscountJob(activity, discount)
    }
}
