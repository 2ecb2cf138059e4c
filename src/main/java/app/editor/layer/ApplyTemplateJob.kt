/*
 * Starts a coroutine in the receiver scope that runs applyTemplateBackground for the template and
 * activity on the IO dispatcher, and returns the launched Job.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

fun CoroutineScope.applyTemplateJob(template: Template, activity: LayerEditorActivity) = launch {
    withContext(Dispatchers.IO) {
        applyTemplateBackground(template, activity)
    }
}
