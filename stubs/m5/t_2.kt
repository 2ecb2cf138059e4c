// Stand-in for Coil's header listener of ImageDecoderDecoder under its minified name
// (app/content/DispatchLambda): keeps the platform decoder so it can be closed afterwards; the options
// here carry no target size, so the image is decoded at its own size and not sampled.
package m5

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.x_2

class t_2(
    private val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    @Suppress("UNUSED_PARAMETER") decoder: v_2,
    private val isSampled: x_2
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.element = decoder
        // No resize here; Coil resizes to the target and sets this when smaller.
        isSampled.element = false
    }
}
