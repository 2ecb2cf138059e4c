/*
 * Runs applyTemplateBackground for the template and activity on DispatcherHolder.dispatcher,
 * suspending the caller until it returns; EditorInitCoroutine runs it next to
 * ConceptsLoadCoroutine.
 */
package app.editor.layer

import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class EditorPrefetchCoroutine(
    private val template: Template,
    private val activity: LayerEditorActivity
) {

    suspend operator fun invoke() {
        withContext(DispatcherHolder.dispatcher) {
            applyTemplateBackground(template, activity)
        }
    }

}
