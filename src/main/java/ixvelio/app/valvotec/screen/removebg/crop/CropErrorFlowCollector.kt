/*
 * Collects the view model's error flow. For each ErrorContent, it shows a banner error on the
 * hosting BaseActivity. If the fragment is not attached to one, nothing is shown.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import app.viewmodel.BaseActivity
import app.viewmodel.showBannerError
import ui.state.ErrorContent

class CropErrorFlowCollector(private val fragment: CropImageFragment) {
    suspend fun collect() {
        fragment.viewModel.errorState.collect { errorContent ->
            if (errorContent is ErrorContent) {
                (fragment.activity as? BaseActivity)?.showBannerError(errorContent, null) {
                    // Passed to the banner as its callback, this reapplies the original crop.
                    fragment.viewModel.applyOriginalCrop()
                }
            }
        }
    }
}
