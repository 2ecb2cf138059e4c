// Stand-in for Coil's GIF header constants under their minified name (app/content/DispatchLambda):
// a is "GIF87a", b "GIF89a".
package m5

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object o_2 {
    @JvmField val a: ByteString = "GIF87a".encodeUtf8()

    @JvmField val b: ByteString = "GIF89a".encodeUtf8()
}
