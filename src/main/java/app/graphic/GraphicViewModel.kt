/*
 * Holds the backgrounds list as a state flow and fills it through GraphicCategoryUpdateCoroutine.
 */
package app.graphic

import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.result.ErrorResult
import app.viewmodel.EditorViewModel
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The Collection page's backgrounds (backgrounds.json through [apiService]). */
class GraphicViewModel(@JvmField val apiService: ApiService) : EditorViewModel() {
    val categories = MutableStateFlow<List<ImageGraphicShape>>(emptyList())

    /** Loads the backgrounds while none are loaded; a failed load may run again. */
    override fun load() {
        // A load starts only while the list is empty, so a filled list is kept across later calls.
        if (categories.value.isEmpty()) viewModelScope.launch { GraphicCategoryUpdateCoroutine(this@GraphicViewModel)() }
    }

    /**
     * Errors go to the base view model's dispatchAction.
     */
    suspend fun onError(result: ErrorResult<*>) = dispatchAction(result)
}
