/*
 * Runs as a suspend lambda in the caller's scope. It collects the image URLs of the concepts and
 * the background, tries to decode each one, and then either posts the error or passes the same
 * scope to EditorInitCoroutine.
 */
package layereditor

import android.net.Uri
import androidx.core.net.toUri
import app.editor.layer.EditorInitCoroutine
import app.editor.layer2.ValvoTec
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a template whose layers need images from the server while its thumbnail shows: the
 * images are fetched first, and when one can't be had the load error shows (its Retry loads the
 * template again); else the layers are built ([EditorInitCoroutine]).
 */
class LoadTemplateFromThumbnailJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null paths are dropped, so a concept without an image is not checked. With no paths at
        // all, any returns false and the layers are built.
        val imageUris: List<Uri> = (template.concepts.mapNotNull { it.image?.originPath } +
            listOfNotNull(template.background?.image?.originPath)).map { it.toUri() }
        activity.viewModel().setLoading(false)
        // Each image must load; the copies that loadBitmap hands this check are dropped at once.
        if (imageUris.any { uri -> ValvoTec.loadBitmap(activity, uri)?.also { it.recycle() } == null }) {
            // any stops at the first image that fails, so later images are not fetched. The view
            // model is reset before the error is posted.
            activity.viewModel().reset()
            activity.viewModel().postError(TemplateLoadError)
            return
        }
        EditorInitCoroutine(activity, template).invoke(scope)
    }
}
