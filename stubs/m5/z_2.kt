// Stand-in for Coil's SourceImageSource under its minified name (app/content/DispatchLambda): an image
// source over a buffered source, with the computation of the cache folder and its metadata.
package m5

import java.io.File
import okio.BufferedSource

class z_2(
    private val source: BufferedSource,
    @JvmField val cacheDirectory: () -> File,
    @JvmField val metadata: Any?
) : w_2() {
    private var isClosed = false

    override fun h(): BufferedSource {
        check(!isClosed) { "closed" }
        return source
    }

    override fun close() {
        isClosed = true
        source.close()
    }
}
