/*
 * Launches a coroutine that reads the template's concepts and runs the editor startup sequence for
 * them on the IO dispatcher.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

fun CoroutineScope.loadTemplateConceptsJob(
    template: Template,
    activity: LayerEditorActivity
) = launch {
    val concepts = template.concepts
    withContext(Dispatchers.IO) {
        editorStartupJob(concepts, activity)
    }
}
