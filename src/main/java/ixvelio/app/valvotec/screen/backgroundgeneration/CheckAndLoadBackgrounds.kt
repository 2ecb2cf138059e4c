package ixvelio.app.valvotec.screen.backgroundgeneration

import collections.CollectionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logging

internal suspend fun checkAndLoadBackgrounds(viewModel: BackgroundGenerationViewModel) {
    // With no placeholders there is nothing to show, so the screen is closed.
    if (viewModel.placeholderItems.isEmpty()) {
        viewModel.sendEvent(BackgroundGenerationEvent.CloseAction)
    } else {
        com.bumptech.glide.e_2.B(viewModel).launch {
            viewModel.setLoading(false)
            val currentItems = viewModel.categoryItems
            // Ensure currentItems is not null before deleting from cache
            if (currentItems != null) {
                currentItems.forEach { template ->
                    try {
                        // A failed delete is reported and skipped, so the remaining cached
                        // thumbnails are still removed.
                        CollectionUtils.deleteFile(kotlin.jvm.internal.f0_2.n(template.cacheThumbnailName))
                    } catch (e: Exception) {
                        // Log error but continue
                        Logging.logger.report(e)
                    }
                }
                delay(500)
            }

            // The list is rebuilt from the first four placeholders, replacing any templates loaded
            // before.
            val items = viewModel.placeholderItems.take(4)
            val newTemplates = BackgroundGenerationViewModel.generateTemplates(items, viewModel)
            viewModel.updateCategories(newTemplates)
            viewModel.notifyChanged()
            viewModel.launchGeneration(newTemplates)
        }
    }
}
