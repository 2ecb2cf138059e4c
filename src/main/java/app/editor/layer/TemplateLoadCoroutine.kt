/*
 * Starts the template background job in the given scope. Meanwhile, if the template has concepts,
 * it waits the configured initial time and runs the concept-loading job to completion. It then
 * waits for the background job and shows the editor menu.
 */
package app.editor.layer

import app.core.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class TemplateLoadCoroutine(
    private val template: Template,
    private val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val templateBackgroundJob = coroutineScope.async {
            applyTemplateJob(template, activity).join()
        }
        // With no concepts, neither the delay nor the concept job runs, so the menu appears as
        // soon as the background job ends.
        if (template.concepts.isNotEmpty()) {
            val delay = RemoteConfigManager.getEditorConfig().editorInitialLoadingTime
            delay(delay)
            coroutineScope.async {
                loadTemplateConceptsJob(template, activity).join()
            }.await()
        }
        templateBackgroundJob.await()
        activity.showEditorMenu()
    }

}
