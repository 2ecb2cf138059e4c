/*
 * Loads background templates through safeApiCall, writes a successful list into the view model's
 * categories state, and hands an error result to onError; any other result changes nothing.
 */
package app.graphic

import app.result.ErrorResult
import app.result.SuccessResult
import am.ViewFinder
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.data.editor.ImageGraphicShape

class GraphicCategoryUpdateCoroutine(
    private val viewModel: GraphicViewModel
) {
    suspend operator fun invoke() {
        val result = ViewFinder.safeApiCall { GraphicCategoryLoadCoroutine(viewModel).invoke() }
        if (result is SuccessResult<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = result.data as List<ImageGraphicShape>
            viewModel.categories.update { list }
        }
        else if(result is ErrorResult) {
            viewModel.onError(result)
        }
    }
}
