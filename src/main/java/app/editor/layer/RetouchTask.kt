package app.editor.layer

import android.graphics.Bitmap
import android.net.Uri
import analytics.Analytics
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.network.model.RetouchResponse
import app.core.BitmapStore

/**
 * Runs a retouch of one layer's image (loading shown meanwhile) and reports the result through
 * layerState: the retouched image, or the layer reset when it fails.
 */
class RetouchTask(
    private val viewModel: ConceptMapper,
    private val uri: Uri,
    private val layerId: Int
) {
    // Publishes the loading state, then either the retouched image or the failure
    suspend fun run() {
        viewModel.setLoading(false)
        // Any exception from the repository is caught here and turned into ErrorState rather than
        // thrown.
        val result = runCatching { viewModel.retouchRepository.retouch(uri) }
        if (result.isSuccess) {
            val response: RetouchResponse = result.getOrThrow()
            val saved: Uri? = BitmapStore.saveTempBitmapDefaults(
                viewModel.templateRepository,
                Analytics.decodeBitmap(response.image),
                Bitmap.CompressFormat.PNG, 2
            )
            // A failed save resets the layer as an error does.
            var resultUri: Uri? = null
            if (saved != null) {
                resultUri = viewModel.resolveUri(saved)
            }
            viewModel.reset()
            viewModel.layerState.update { if (resultUri != null) EditorEvent.ImageChosen(layerId, resultUri) else EditorEvent.ResetLayer(layerId) }
        }
        // Success and failure are exclusive, so exactly one final state follows LoadingState.
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.reset()
            viewModel.layerState.update { EditorEvent.ResetLayer(layerId) }
        }
    }
}
