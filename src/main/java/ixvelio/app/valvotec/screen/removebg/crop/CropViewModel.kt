package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Rect
import app.core.BillingResults
import app.core.BitmapStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import viewmodel.BaseViewModel

class CropViewModel(
    private val scope: BitmapStore,
    private val dispatcher: BillingResults
) : BaseViewModel() {

    /**
     * Every field except the ratio list starts null. init fills in the ratio presets.
     */
    val uiState = MutableStateFlow(CropUiModel(emptyList(), null, null, null, null, null, null))

    val cropRectState: MutableStateFlow<Rect?> = MutableStateFlow(null)

    var cropName: String? = null

    var cropRatioName: String? = null

    init {
        // ORIGINAL and FREE come first, then fixed width:height pairs, with each shape offered in
        // both orientations, such as 3:4 and 4:3.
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
