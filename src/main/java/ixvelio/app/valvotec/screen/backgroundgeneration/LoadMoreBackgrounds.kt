/*
 * Appends the next batch of up to four templates built from the placeholders not yet loaded, then
 * starts their generation.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import kotlin.math.min

internal suspend fun loadMoreBackgrounds(viewModel: BackgroundGenerationViewModel) {
    // This is the count of placeholders not yet loaded; for example, 10 placeholders with 8 loaded
    // gives 2.
    val itemsPerRow = viewModel.placeholderItems.size - (viewModel.categoryItems ?: emptyList()).size
    val itemsToLoad = min(4, itemsPerRow)
    if(itemsToLoad <= 0) return // Nothing to load
    val currentLoadedItems = viewModel.categoryItems ?: emptyList()
    // In that example this takes `subList(8, 10)`, the two remaining placeholders.
    val items = viewModel.placeholderItems.subList(currentLoadedItems.size, currentLoadedItems.size + itemsToLoad)
    viewModel.setLoading(false)
    val newTemplates = viewModel.generateTemplates(items)
    val allTemplates = currentLoadedItems.toMutableList().apply {
        addAll(newTemplates)
    }
    viewModel.updateCategories(allTemplates)
    viewModel.notifyChanged()
    viewModel.launchGeneration(newTemplates)
}
