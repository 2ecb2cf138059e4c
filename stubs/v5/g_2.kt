// Stand-in for Coil's ImageRequest.Builder under its minified name, as app/editor/ui/
// EditorThumbnailAction fills it (the real fields are private): c the data, d(view) the target view,
// e the listener; a() builds the real request.
package v5

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class g_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var e: ImageRequest.Listener? = null
    private var target: ImageView? = null

    fun d(imageView: ImageView) {
        target = imageView
    }

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c).listener(e)
        target?.let { builder.target(it) }
        return builder.build()
    }
}
