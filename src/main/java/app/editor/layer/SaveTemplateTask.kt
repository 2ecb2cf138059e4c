/*
 * Builds a Template from the view model's templateId, the given aspect ratio, the converted
 * background item and the converted layer list. It then hands the template to
 * AddRecentTemplateCoroutine on Dispatchers.IO. The conversions run on the caller's dispatcher and
 * only the store step moves to IO. run suspends until that step finishes.
 */
package app.editor.layer

import editormenu.EditorMenuItem as EditorMenuLayerItem
import app.core.AddRecentTemplateCoroutine
import ixvelio.app.valvotec.data.template.AspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

class SaveTemplateTask(
    private val viewModel: ConceptMapper,
    private val backgroundItem: EditorMenuBackgroundItem,
    private val layers: List<EditorMenuLayerItem>,
    private val aspectRatio: AspectRatio
) {
    suspend fun run() {
        val background = viewModel.toBackground(backgroundItem)
        val concepts = viewModel.toConcepts(layers)
        val template = Template(
            id = viewModel.templateId,
            aspectRatio = aspectRatio,
            background = background,
            concepts = concepts
        )
        withContext(Dispatchers.IO, AddRecentTemplateCoroutine(viewModel.remoteSource, template))
    }
}
