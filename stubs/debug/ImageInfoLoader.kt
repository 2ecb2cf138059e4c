// Stand-in for the developer screen's image measuring as app/factory/LazyFactory.ImageInfo calls
// it: hands on to app/valvotec/developer's launchImageLoad (Coil load, then size and preview),
// writing through to the nullable states the composable keeps.
package debug

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.valvotec.developer.ImageInfo
import app.valvotec.developer.launchImageLoad
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope

object ImageInfoLoader {
    suspend fun load(
        context: Context, dataUri: Uri, scope: CoroutineScope, useDataCache: Boolean, image: Image, template: Template,
        label: String, path: Uri?, info: MutableState<ImageInfo?>, bitmap: MutableState<Bitmap?>
    ) {
        val infoState = WriteThrough(info) { ImageInfo(0, 0, 0) }
        val bitmapState = WriteThrough(bitmap) { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
        context.launchImageLoad(dataUri, scope, useDataCache, image, template, label, path, infoState, bitmapState)
    }

    /** A non-null state over a nullable one: reads give the empty value while it is null. */
    private class WriteThrough<T : Any>(val target: MutableState<T?>, val empty: () -> T) : MutableState<T> {
        override var value: T
            get() = target.value ?: empty()
            set(value) {
                target.value = value
            }

        override fun component1(): T = value

        override fun component2(): (T) -> Unit = { value = it }
    }
}
