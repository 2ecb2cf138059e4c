/*
 * Reloads the editor from the original image and mask paths in its UI state.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope

/** Loads the original image and mask files of the editor's state again. */
class StartLoadTask(private val editor: ImageEditor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = editor.uiState.value
        // If either path is missing, nothing loads and no error is posted.
        val bitmapPath = state.originalBitmapFilePath ?: return
        val maskPath = state.originalMaskBitmapFilePath ?: return
        // No crop rect and false for crop handling, so the reloaded image starts uncropped.
        LoadBitmapsTask(editor, bitmapPath, maskPath, null, false).invoke(scope)
    }
}
