/*
 * Waits for the remotely configured initial loading time, then places every concept layer and
 * waits for that to finish. After that it brings the layers to the front on the main thread.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.core.RemoteConfigManager
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

suspend fun CoroutineScope.editorStartupJob(
    concepts: List<Concept>,
    activity: LayerEditorActivity
) {
    val delayTime = RemoteConfigManager.getEditorConfig().editorInitialLoadingTime
    delay(delayTime)
    // One shared list, used by all placement jobs to keep the panel order by concept index.
    val activeIndices = mutableListOf<Pair<Int, Int>>()
    // Placement jobs are children of this job, so join waits for them before the refresh.
    conceptLayerLoopJob(concepts, activity, activeIndices).join()

    withContext(Dispatchers.Main) {
        activity.refreshEditorJob()
    }
}
