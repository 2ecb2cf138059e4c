package app.setting.ui

import ixvelio.app.valvotec.screen.setting.SettingActivity

/**
 * Passes every discountState value on to updateDiscountJob.
 */
internal suspend fun collectUiStateJob(activity: SettingActivity) {
    w7.d_2.f(activity.viewModel.value.discountState) { discount: Int ->
        updateDiscountJob(activity, discount)
    }
}
