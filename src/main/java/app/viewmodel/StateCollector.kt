/*
 * Any index other than 0 acts as the loading collector, and its body does not suspend. Loading
 * shows an empty message, while ProgressLoading shows its string resource.
 */
package app.viewmodel

import ui.state.ErrorState
import ui.state.Loading
import ui.state.ProgressLoading

/**
 * BaseActivity's collectors: 0 takes the view model's error events (an error dialog), 1 its
 * loading state (Loading or ProgressLoading shows the loading dialog, any other state closes it).
 */
class StateCollector(val activity: BaseActivity, val index: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (index) {
            // Events that are not ErrorState are ignored.
            0 -> if (value is ErrorState) activity.handleErrorState(value)
            else -> when (value) {
                is Loading -> activity.showLoading("", value.cancelable)
                is ProgressLoading -> activity.showLoading(activity.getString(value.messageRes), value.cancelable)
                else -> activity.dismissLoading()
            }
        }
    }
}
