/*
 * Routes each crop-state value to OpenCropHandler, which opens the crop screen for a non-null mask
 * path and then clears the state.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class CropCollector(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke() {
        fragment.editorViewModel.cropState
            .collectLatest(OpenCropHandler(fragment)::invoke)
    }
}
