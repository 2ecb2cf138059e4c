/*
 * Sends every crop rectangle the view model emits to the auto-scroll controller.
 */
package ixvelio.app.valvotec.screen.removebg.crop


class CropStateCollector(private val fragment: CropImageFragment) {
    suspend fun collect() {
        fragment.viewModel.cropRectState.collect { scaleRect ->
            fragment.autoScrollController.autoScroll(scaleRect)
        }
    }
}
