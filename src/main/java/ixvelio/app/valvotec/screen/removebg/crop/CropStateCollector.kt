package ixvelio.app.valvotec.screen.removebg.crop

import w7.PagingUtils

class CropStateCollector(private val fragment: CropImageFragment) {
    suspend fun collect() {
        // Each emitted crop rectangle is handed to the auto-scroll controller so the view follows
        // the current crop.
        PagingUtils.collect(fragment.viewModel.cropRectState) { scaleRect ->
            fragment.autoScrollController.autoScroll(scaleRect)
        }
    }
}
