/*
 * Navigates to the crop screen with the current cutout bitmap path and the given mask path, then
 * clears the crop request.
 */
package app.removebg.editor

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class OpenCropHandler(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke(maskPath: String?) {
        maskPath?.let {
            // This return leaves invoke, not just the let block, so without a result bitmap path
            // there is no navigation and cropState keeps its value.
            val resultBitmapPath = fragment.cutoutViewModel.resultState.value.bitmapPath ?: return
            NavHostFragment.findNavController(fragment).navigate(
                R.id.to_crop,
                Bundle().apply {
                    putString("bitmapPath", resultBitmapPath)
                    putString("maskPath", maskPath)
                }
            )
            // Clearing the request after navigating keeps the same mask path from opening the crop
            // screen again when this state is collected anew.
            fragment.editorViewModel.cropState.update {
                null
            }
        }
    }
}
