/*
 * Suspends to fetch background templates through the view model's API service.
 */
package app.graphic

class GraphicCategoryLoadCoroutine(
    private val viewModel: GraphicViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.apiService.getBackgroundTemplates()
    }
}
