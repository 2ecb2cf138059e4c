// Stand-in for Coil's internal Context.safeCacheDir under a minified class (app/valvotec/loader/
// ViewOrFileFactory's kinds 0 and 1, an image source's cache folder): the context's cache folder,
// made when missing.
package files

import android.content.Context
import java.io.File

object FileUtils {
    @JvmStatic
    fun getDirectory(context: Context): File = context.cacheDir.apply { mkdirs() }
}
