/*
 * Drives editor start-up. It clears the loading flag and waits the configured initial time. It
 * then runs the template prefetch and the concept load at the same time in the given scope. Only
 * after both finish and a second configured delay does it show the editor menu and reset the view
 * model.
 */
package app.editor.layer

import app.core.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class EditorInitCoroutine(private val activity: LayerEditorActivity, private val template : Template) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.viewModel().setLoading(false)

        val delay = RemoteConfigManager.getEditorConfig().editorInitialLoadingTime
        delay(delay)

        val prefetchJob =  coroutineScope.async {
            EditorPrefetchCoroutine(template, activity).invoke()
        }

        val launchedJob =  coroutineScope.async {
            ConceptsLoadCoroutine(template, activity).invoke()
        }

        // If either job throws, await rethrows the failure, so the menu is not shown and the view
        // model is not reset.
        prefetchJob.await()
        launchedJob.await()

        val config = RemoteConfigManager.getEditorConfig()
        delay(config.editorInitialDelayHideLoading)

        activity.showEditorMenu()
        activity.viewModel().reset()
    }
}
