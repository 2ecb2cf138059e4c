/*
 * Starts a Coil load of dataUri whose result goes to an ArgumentsKt target built from all the
 * remaining parameters, including the Compose states to fill.
 */
package app.valvotec.developer

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template

suspend fun Context.launchImageLoad(
    dataUri: Uri,
    coroutineScope: CoroutineScope,
    useDataCache: Boolean,
    image: Image,
    template: Template,
    pathName: String,
    path: Uri?,
    imageInfoState: MutableState<ImageInfo>,
    previewImageState: MutableState<Bitmap>
) {
    withContext(Dispatchers.IO) {
        val request = ImageRequest.Builder(this@launchImageLoad)
            .data(dataUri)
            .target(ArgumentsKt(coroutineScope, useDataCache, dataUri, image, template, pathName, path, imageInfoState, previewImageState))
            .build()

        // Enqueue returns at once, so this function finishes before the image arrives; the states
        // update later through the target.
        imageLoader.enqueue(request)
    }
}
