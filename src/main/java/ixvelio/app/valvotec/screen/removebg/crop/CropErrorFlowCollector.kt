package ixvelio.app.valvotec.screen.removebg.crop

import app.viewmodel.BaseActivity
import ui.state.ErrorContent
import w7.PagingUtils

class CropErrorFlowCollector(private val fragment: CropImageFragment) {
    suspend fun collect() {
        PagingUtils.collect(fragment.viewModel.errorState) { errorContent ->
            if (errorContent is ErrorContent) {
                (fragment.activity as? BaseActivity)?.showError(errorContent, null) {
                    // The error's action falls back to the original crop.
                    fragment.viewModel.applyOriginalCrop()
                }
            }
        }
    }
}
