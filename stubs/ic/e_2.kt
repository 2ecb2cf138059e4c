// Stand-in for Coil's Context.imageLoader extension under a minified name (app/editor/ui/
// EditorThumbnailAction loads thumbnails with it): the app's singleton image loader.
package ic

import android.content.Context
import coil.Coil
import coil.ImageLoader

object e_2 {
    @JvmStatic
    fun l(context: Context): ImageLoader = Coil.imageLoader(context)
}
