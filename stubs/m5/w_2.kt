// Stand-in for Coil's ImageSource under its minified name (app/content/DispatchLambda decodes one): h
// is its source; closing it closes the source.
package m5

import java.io.Closeable
import okio.BufferedSource

abstract class w_2 : Closeable {
    abstract fun h(): BufferedSource
}
