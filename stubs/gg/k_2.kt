// Stand-in for okio's Source.buffer() under a minified name (app/content/DispatchLambda); hands on to
// the real one.
package gg

import okio.BufferedSource
import okio.Source
import okio.buffer

object k_2 {
    @JvmStatic
    fun j(source: Source): BufferedSource = source.buffer()
}
