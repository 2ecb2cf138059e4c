/*
 * Reads the template's concepts on the caller's context, then runs editorStartupJob with them and
 * the activity on DispatcherHolder.dispatcher, suspending until it returns.
 */
package app.editor.layer

import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class ConceptsLoadCoroutine(private val template: Template, private val activity: LayerEditorActivity) {

    suspend operator fun invoke() {
        val concepts: List<Concept> = template.concepts
        withContext(DispatcherHolder.dispatcher) {
            editorStartupJob(concepts, activity)
        }
    }

}
