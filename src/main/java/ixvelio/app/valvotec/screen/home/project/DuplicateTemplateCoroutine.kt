/*
 * Duplicates a template under a new id: the image cache fetches the remote template into the
 * copy's id, then the copy is recorded and the list refreshed, or the error is logged and posted;
 * the view model is reset after a pause.
 */
package ixvelio.app.valvotec.screen.home.project

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import timber.log.Timber

suspend fun duplicateTemplateCoroutine(viewModel: RecentProjectViewModel, template: Template) {
    viewModel.setLoading(false)
    // The new id is the old id, an underscore and the current epoch milliseconds, so "abc" at 1234
    // ms becomes "abc_1234".
    val copy = template.copy(id = template.id + "_" + System.currentTimeMillis())
    val result = viewModel.cacheRepository.fetchRemoteTemplate(template.id, copy.id)
    val error = result.exceptionOrNull()
    if (error == null) {
        withContext(Dispatchers.IO, app.core.AddRecentTemplateCoroutine(viewModel.repository, copy))
        viewModel.refreshTemplates()
    } else {
        Timber.e(error)
        viewModel.postError(ProjectSpacerModel.EMPTY)
    }
    delay(200)
    viewModel.reset()
}
