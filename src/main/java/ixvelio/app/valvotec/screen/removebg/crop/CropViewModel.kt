/*
 * Holds the crop screen's state: the UI model with its aspect-ratio choices, the current crop
 * rectangle, saved paths and a one-shot error stream. refineCrop reads and updates uiState and
 * reports failures through sendEvent.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Rect
import app.core.BillingResults
import app.core.BitmapStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ui.state.ErrorContent
import kotlinx.coroutines.flow.update
import app.viewmodel.EditorViewModel as BaseViewModel

class CropViewModel(
    private val scope: BitmapStore,
    val dispatcher: BillingResults
) : BaseViewModel() {

    /**
     * This must stay above init, which updates it, because Kotlin runs property initializers and
     * init blocks in source order.
     */
    val uiState = MutableStateFlow(CropUiModel(emptyList<Any>(), null, null, null, null, null, null))

    val cropRectState: MutableStateFlow<Rect?> = MutableStateFlow(null)

    var maskPath: String? = null

    var bitmapPath: String? = null

    /** A crop that could not be made (CropBitmapModel); its action falls back to the original crop. */
    val errorState = MutableSharedFlow<ErrorContent>(extraBufferCapacity = 1)

    /**
     * tryEmit does not suspend. With no collector the event is lost, because the flow keeps no
     * replay.
     */
    fun sendEvent(event: ErrorContent) {
        errorState.tryEmit(event)
    }

    /** The crop window back to the whole image. */
    fun applyOriginalCrop() {
        cropRectState.value = null
    }

    init {
        uiState.update {
            it.copy(
                ratios = listOf(
                    AspectRatioPreset.ORIGINAL,
                    AspectRatioPreset.FREE,
                    FixedRatio(1, 1),
                    FixedRatio(2, 3),
                    FixedRatio(3, 4),
                    FixedRatio(16, 9),
                    FixedRatio(3, 2),
                    FixedRatio(4, 3)
                )
            )
        }
    }
}
