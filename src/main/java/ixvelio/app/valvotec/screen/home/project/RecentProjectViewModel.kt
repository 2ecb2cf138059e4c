/*
 * Holds the recent templates and a loading flag as state flows, and the templates state is public
 * so the refresh coroutine can write it. Deleting templates removes them from the repository and
 * deletes their cached files before starting a refresh.
 */
package ixvelio.app.valvotec.screen.home.project

import androidx.lifecycle.viewModelScope
import app.viewmodel.EditorViewModel as BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.core.RemoteTemplateSource
import app.core.TemplateImageCache
import app.core.CacheCleaner
import java.io.File
import ixvelio.app.valvotec.data.template.Template
import timber.log.Timber

class RecentProjectViewModel(
    val repository: RemoteTemplateSource,
    val cacheRepository: TemplateImageCache
) : BaseViewModel() {
    val templatesState = MutableStateFlow<List<Template>?>(null)
    val templatesFlow = templatesState.asStateFlow()
    private val loadingState = MutableStateFlow<Boolean?>(true)
    val loadingFlow = loadingState.asStateFlow()
    /** False while the projects tab is in select mode, which hides the bottom navigation. */
    val showNavigation = MutableStateFlow(true)
    private var refreshJob: Job? = null

    override fun load() {
        viewModelScope.launch {
            // Runs only once a list is loaded, and passes the loaded ids to the cache cleaner.
            templatesFlow.value?.map { it.id }?.let { CacheCleaner(cacheRepository, it)() }
        }
    }

    suspend fun deleteCachedThumbnails(templates: List<Template>) {
        val ids = templates.map { it.id }
        val remoteIds = templates.map { it.id }
        repository.removeTemplates(ArrayList(remoteIds))
        ids.forEach {
            // Each id has its own try, so a failed delete is logged and the remaining ids are
            // still cleaned.
            try {
                File(cacheRepository.getCategoryDirectory(it, false)).deleteRecursively()
                thumbnailCacheFile(it).deleteFile()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        refreshTemplates()
    }

    fun refreshTemplates() {
        // Any refresh still running is cancelled first, so the job field always tracks the latest
        // refresh.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) { refreshTemplatesCoroutine(this@RecentProjectViewModel) }
    }
}
