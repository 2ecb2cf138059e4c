// Stand-in for Coil's ImageDecoderDecoder under its minified name (app/content/DispatchLambda runs its
// decoding): the image source (a), the options (b, whose a is the context) and whether GIF frame
// delays are rewritten (c). b (static) makes the platform decoder's source of an image source.
package m5

import android.content.Context
import android.graphics.ImageDecoder
import java.nio.ByteBuffer

class v_2(@JvmField val a: w_2, @JvmField val b: Options, @JvmField val c: Boolean) {
    class Options(@JvmField val a: Context)

    companion object {
        /** The bytes of the image source as the platform decoder's source. */
        @JvmStatic
        fun b(decoder: v_2, source: w_2): ImageDecoder.Source =
            ImageDecoder.createSource(ByteBuffer.wrap(source.h().readByteArray()))
    }
}
