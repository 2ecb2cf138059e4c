/*
 * Retry starts a new LoadTemplateFromThumbnailJob for the activity's current template in the
 * caller's scope, so the same image checks run again.
 */
package layereditor

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope

/** Loads the editor's template again after a load error. */
class ReloadTemplateJob(private val activity: LayerEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadTemplateFromThumbnailJob(activity.template, activity).invoke(scope)
}
