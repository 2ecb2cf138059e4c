/*
 * Both paths of the image must be non-null on entry, because the `!!` operators throw otherwise.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

// Resolves the background image, then opens the template in the layer editor under a fresh id
internal suspend fun applyGeneratedBackground(
    activity: BackgroundGenerationActivity,
    newTemplate: Template
) {
    activity.viewModel.setLoading(false)
    val path = newTemplate.background!!.image!!.path.orEmpty()
    val uri = activity.viewModel.enhanceImage(path)
    activity.viewModel.notifyChanged()
    // If the enhanced URI is null, no editor opens, though listeners have already been notified.
    if (uri == null) return
    val editTemplate = newTemplate.copy(
        background = newTemplate.background!!.copy(
            image = newTemplate.background!!.image!!.copy(path = uri.toString())
        )
    )
    // The id gets an underscore and the current millis, so "abc" becomes "abc_" plus a time value;
    // the source template's id stays unchanged.
    activity.startActivity(
        LayerEditorActivity.createEditorIntent(activity, editTemplate.copy(id = editTemplate.id + "_" + System.currentTimeMillis()))
    )
}
