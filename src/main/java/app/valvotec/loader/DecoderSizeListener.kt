/*
 * Configures an ImageDecoder from the fetcher's Coil Options once the image header is known. It
 * picks a target size, allocator, memory policy, color space and alpha mode, then hands the
 * decoder to DecoderUtils.configure. The decoder and a scaled-down flag are written into shared
 * Ref objects so the code that started decoding can read them afterwards.
 */
package app.valvotec.loader

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import checks.ErrorThrower
import common.PagingUtils
import display.ViewFinder
import imaging.DecoderUtils
import kotlin.jvm.internal.Ref
import coil.decode.DecodeUtils
import coil.size.isOriginal

class DecoderSizeListener(
    val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    val parent: ImageFetcher,
    val scaledDown: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Storing the decoder in the shared ref lets the caller reach the same decoder instance
        // later.
        decoderRef.element = decoder

        var width = info.size.width
        var height = info.size.height
        val options = parent.options

        var dstWidth = width
        var dstHeight = height
        if (!(options.size.isOriginal)) {
            dstWidth = PagingUtils.scaleDimension(options.size.width, options.scale)
            dstHeight = PagingUtils.scaleDimension(options.size.height, options.scale)
        }
        // Unknown or non-positive source sizes skip resizing and decode at native size.
        if (width > 0 && height > 0) {
            if ((width != dstWidth) || (height != dstHeight)) {
                // With a 4000x3000 source and a 1000x1000 target, FIT gives min(0.25, 0.333) =
                // 0.25, so about 1000x750, while FILL gives 0.333, so about 1333x1000.
                val computeScale = DecodeUtils.computeSizeMultiplier(
                    width,
                    height,
                    dstWidth,
                    dstHeight,
                    options.scale
                )
                scaledDown.element = computeScale < 1.0
                // Shrinking is always applied, but enlarging happens only when an exact size is
                // required.
                if ((computeScale < 1.0) || (!options.allowInexactSize)) {
                    decoder.setTargetSize(
                        ViewFinder.roundToPixels(width * computeScale),
                        ViewFinder.roundToPixels(computeScale * height)
                    )
                }
            }
        }

        val bitmapConfig = options.config
        // Hardware bitmaps need API 26, so older devices fall back to software.
        val allocator = if (Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoder.setAllocator(allocator)

        // Allowing RGB565 lets the decoder trade quality for memory.
        val memoryPolicy =
            if (!options.allowRgb565
            ) ImageDecoder.MEMORY_POLICY_DEFAULT else
            ImageDecoder.MEMORY_POLICY_LOW_RAM

        decoder.setMemorySizePolicy(memoryPolicy)

        val colorSpace = options.colorSpace
        if (colorSpace != null) {
            decoder.setTargetColorSpace(colorSpace)
        }

        decoder.setUnpremultipliedRequired(!options.premultipliedAlpha)

        ErrorThrower.validate(options.parameters.value<Any>("coil#animated_transformation"))

        DecoderUtils.configure(decoder)
    }
}
