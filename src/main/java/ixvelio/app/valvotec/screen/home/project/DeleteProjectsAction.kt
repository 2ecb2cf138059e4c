package ixvelio.app.valvotec.screen.home.project

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.template.Template

/**
 * Deletes the given projects through the view model, then launches
 * [ShowDeletedBannerCoroutine] with the number of deleted projects.
 */
class DeleteProjectsAction(
    private val fragment: RecentProjectFragment,
    private val items: List<Template>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = this.items
        val recentProjectFragment = this.fragment
        val recentProjectViewModel = recentProjectFragment.viewModel
        // The deletion runs before the banner is launched, so the banner only appears once the
        // deletion returns.
        recentProjectViewModel.deleteCachedThumbnails(list)
        val size = list.size
        // The banner runs in its own coroutine on the fragment's lifecycle scope, not in the
        // passed scope.
        recentProjectFragment.lifecycleScope.launch { showDeletedBannerCoroutine(recentProjectFragment, size) }
    }
}
