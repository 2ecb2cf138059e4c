package ixvelio.app.valvotec.screen.home.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the recent templates off the main thread, publishes them to the templates state, and
 * resets the view model.
 */
suspend fun refreshTemplatesCoroutine(viewModel: RecentProjectViewModel) {
    viewModel.setLoading(false)
    val templates = withContext(Dispatchers.IO) { app.core.RemoteTemplateSource.readRecentTemplates(viewModel.repository) }
    // The cache cleaner runs only when no list was shown before, which is the case for both null
    // and empty.
    if (viewModel.templatesState.value.isNullOrEmpty()) {
        val ids = templates.map { it.id }
        app.core.CacheCleaner(viewModel.cacheRepository, ids)()
    }
    viewModel.templatesState.value = templates
    viewModel.reset()
}
