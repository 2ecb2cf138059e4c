/*
 * Reacts to each uiState emission in three steps. It pushes the ratios to the ratio controller,
 * then shows or hides the loading indicator. Once a new cropped bitmap and its mask both exist, it
 * hands them to the image editor and navigates up.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.viewmodel.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope

class CropSecondaryStateCollector(private val scope: CoroutineScope, private val fragment: CropImageFragment) {
    /**
     * Remembers the last bitmap handed to the editor, so a re-emitted state holding the same
     * instance does not show it or navigate again.
     */
    private var lastShownCroppedBitmap: Bitmap? = null
    suspend fun collect() {
        fragment.viewModel.uiState.collect { uiState ->
            (fragment.ratioController.value as RatioEpoxyController).setRatios(uiState.ratios)
            if(uiState.progressLoading != null) {
                // A zero resource id means the progress has no message
                val message = if(uiState.progressLoading.messageRes != 0) uiState.progressLoading.messageRes else null
                // The UI call waits until the view lifecycle is at least started. A null message
                // is shown as an empty text.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    val text = message?.let { fragment.getString(it) } ?: ""
                    (fragment.activity as? BaseActivity ?: return@launchWhenStarted).showLoading(text, false)
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.hideProgress()
                }
            }
            // The check compares by reference, so only a new bitmap instance passes. A null mask
            // skips the hand-off even when the bitmap exists.
            if(uiState.croppedBitmap != null && uiState.croppedMaskBitmap != null && uiState.croppedBitmap !== lastShownCroppedBitmap) {
                lastShownCroppedBitmap = uiState.croppedBitmap
                // Null paths are passed to the editor as empty strings.
                fragment.imageEditor.value.showBitmaps(uiState.croppedBitmap, uiState.croppedBitmapPath ?: "", uiState.croppedMaskBitmap, uiState.croppedMaskBitmapPath ?: "", uiState.cropRect, false, true)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
