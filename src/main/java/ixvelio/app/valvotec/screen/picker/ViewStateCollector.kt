/*
 * Feeds every picker UI state to AlbumStateCollector; collectLatest cancels an unfinished handler
 * when a newer state arrives, and collection lasts until the scope ends.
 */
package ixvelio.app.valvotec.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewStateCollector(
        private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = activity.viewModel.uiState
        uiState.collectLatest(AlbumStateCollector(activity))
    }
}
