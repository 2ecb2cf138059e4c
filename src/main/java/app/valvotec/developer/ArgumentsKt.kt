/*
 * Only successful loads are handled, so a failed or cleared load leaves the info and preview
 * states unchanged. Each success launches checkImageOptimize in the given scope, so the check
 * stops if that scope is cancelled.
 */
package app.valvotec.developer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.MutableState
import coil.target.Target
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The optimize list's Coil target: a loaded image is checked (size, log, preview) in [scope]. */
class ArgumentsKt(
    private val scope: CoroutineScope,
    private val useDataCache: Boolean,
    private val dataUri: Uri,
    private val image: Image,
    private val template: Template,
    private val pathName: String,
    private val path: Uri?,
    private val imageInfoState: MutableState<ImageInfo>,
    private val previewImageState: MutableState<Bitmap>,
) : Target {
    override fun onSuccess(result: Drawable) {
        scope.launch {
            // With no separate path, the data Uri is also the path that is checked.
            result.checkImageOptimize(useDataCache, dataUri, image, template, pathName, path ?: dataUri, imageInfoState, previewImageState)
        }
    }
}
