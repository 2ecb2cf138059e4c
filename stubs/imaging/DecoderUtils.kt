// Stand-in for coil-gif's setting of the platform decoder's post-processor under a minified class
// (app/valvotec/loader/DecoderSizeListener): with no animated transformation there is none to set.
package imaging

import android.graphics.ImageDecoder

object DecoderUtils {
    @JvmStatic
    fun configure(decoder: ImageDecoder) {
        decoder.setPostProcessor(null)
    }
}
