/*
 * Shows generation progress for a batch and decides whether the generate-more control is shown.
 * When items are still pending, it advances the bar in small timed steps.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.view.View
import kotlin.math.max
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.data.template.Template
import analytics.Analytics as AppUtils

internal suspend fun updateProgress(
    templates: List<Template>,
    activity: BackgroundGenerationActivity
) {
    val targetNum = templates.size
    // Counts as done the templates whose background path is local.
    val currentCount = templates.map { it.background?.image?.path }.filter { AppUtils.isLocalPath(it) }.size
    val itemsPerRow = activity.viewModel.placeholderItems.size - (activity.viewModel.categoryItems ?: emptyList()).size
    // Each item is worth 100 units; for four templates with one done, max is 400, progress 100 and
    // the label "1/4".
    activity.binding.progressBar.max = targetNum * 100
    // The `max` with 1 keeps a visible sliver when nothing is done.
    activity.binding.progressBar.progress = max(1, currentCount * 100)
    activity.binding.progressLabel.text = "$currentCount/$targetNum"

    activity.binding.layoutProgress.visibility =
        if (currentCount != targetNum) View.VISIBLE else View.GONE

    activity.controller.numGenMore = itemsPerRow

    // This is shown only when every item is done and unloaded placeholders remain.
    activity.controller.showGenMore = currentCount == targetNum && itemsPerRow != 0
    if (currentCount == targetNum) {
        return
    }
    val percentPerItem = 1
    val baseDelay: Long = 50
    val iterations = 99

    // Advances the bar one step at a time while generation is still running
    repeat(iterations) {
        delay(baseDelay)
        activity.binding.progressBar.progress += percentPerItem
    }
}
