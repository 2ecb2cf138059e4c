/*
 * processRemoval hands this view model to RemoveBackgroundLambda. The lambda is launched in
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package removebg

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.BitmapStore
import app.core.TemplateImageCache
import app.network.ApiService
import app.result.ErrorResult
import app.viewmodel.EditorViewModel as BaseViewModel
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import ui.state.ErrorContent
import ui.state.ErrorState

/**
 * The background-removal screen's state: the preview (the uploaded copy while it runs, the cutout
 * when done) and the finished [RemovingImageData]; errors go out as the base's error events.
 */
class RemovingBackgroundViewModel(
    val bitmapStore: BitmapStore = BitmapStore(ValvoTecApplication.instance),
    val apiService: ApiService = GlobalContext.get().get(),
    val cache: TemplateImageCache = GlobalContext.get().get()
) : BaseViewModel() {
    val context: Application = ValvoTecApplication.instance

    /**
     * The Boolean travels with the bitmap. Both flows start as null until a value is set.
     */
    val previewFlow = MutableStateFlow<Pair<Bitmap, Boolean>?>(null)
    /** The image being processed shows as the preview, not finished. */
    val processingImage get() = previewFlow
    val dataFlow = MutableStateFlow<RemovingImageData?>(null)

    fun processRemoval(uri: Uri, fromEditor: Boolean) {
        // Each call starts its own coroutine, and calling again while one is running does not
        // cancel the earlier one.
        viewModelScope.launch { RemoveBackgroundLambda(this@RemovingBackgroundViewModel, uri, fromEditor)(this) }
    }

    fun showError(error: ErrorState) {
        // The cast requires the ErrorState to also be an ErrorContent; any other ErrorState throws
        // ClassCastException here.
        postError(error as ErrorContent)
    }

    /**
     * Suspends while the base class's dispatchAction handles the result.
     */
    suspend fun handleResult(result: ErrorResult<*>) = dispatchAction(result)
}
