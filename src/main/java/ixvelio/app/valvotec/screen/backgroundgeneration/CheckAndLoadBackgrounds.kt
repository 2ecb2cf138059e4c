/*
 * Starts the first batch of background generation, or closes the screen when there is nothing to
 * generate. The work runs in a coroutine on the view model's scope, so this function returns
 * before it finishes.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import androidx.lifecycle.viewModelScope
import ixvelio.app.valvotec.screen.home.project.deleteFile
import ixvelio.app.valvotec.screen.home.project.thumbnailCacheFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logging

internal suspend fun checkAndLoadBackgrounds(viewModel: BackgroundGenerationViewModel) {
    if (viewModel.placeholderItems.isEmpty()) {
        // With no placeholders there is nothing to build, so the close state is emitted.
        viewModel.showState(CloseAction.instance)
    } else {
        viewModel.viewModelScope.launch {
            viewModel.setLoading(false)
            val currentItems = viewModel.categoryItems
            // Ensure currentItems is not null before deleting from cache
            if (currentItems != null) {
                currentItems.forEach { template ->
                    try {
                        // Each failure is logged and skipped, so one bad cache file does not stop
                        // the other deletions.
                        thumbnailCacheFile(template.getCacheThumbnailName()).deleteFile()
                    } catch (e: Exception) {
                        // Log error but continue
                        Logging.error(e)
                    }
                }
                // The pause runs only when there were existing items to clear.
                delay(500)
            }

            // This takes at most the first four placeholders, or fewer if fewer exist.
            val items = viewModel.placeholderItems.take(4)
            val newTemplates = viewModel.generateTemplates(items)
            // Categories are updated before generation launches, so the list shows the new
            // templates first.
            viewModel.updateCategories(newTemplates)
            viewModel.notifyChanged()
            viewModel.launchGeneration(newTemplates)
        }
    }
}
