package app.editor.layer

import android.graphics.Bitmap
import android.net.Uri
import imaging.Analytics
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.network.model.RetouchResponse
import app.core.BitmapStore

/**
 * Runs a retouch of one layer's image and reports progress through layerState.
 */
class RetouchTask(
    private val viewModel: ConceptMapper,
    private val uri: Uri,
    private val layerId: Int
) {
    // Publishes the loading state, then either the retouched image or the failure
    suspend fun run() {
        viewModel.layerState.update { LoadingState }
        // Any exception from the repository is caught here and turned into ErrorState rather than
        // thrown.
        val result = runCatching { viewModel.retouchRepository.retouch(uri) }
        if (result.isSuccess) {
            val response: RetouchResponse = result.getOrThrow()
            val saved: Uri? = BitmapStore.save(
                viewModel.templateRepository,
                Analytics.decodeImage(response.image),
                Bitmap.CompressFormat.PNG
            )
            // A failed save still yields ReadyState, with a null uri instead of an error.
            var resultUri: Uri? = null
            if (saved != null) {
                resultUri = viewModel.resolveUri(saved)
            }
            viewModel.layerState.update { ReadyState(resultUri, layerId) }
        }
        // Success and failure are exclusive, so exactly one final state follows LoadingState.
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.layerState.update { ErrorState(layerId, error) }
        }
    }
}
