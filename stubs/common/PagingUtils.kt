// Stand-in for Coil's internal Dimension.toPx(scale) under a minified class (app/valvotec/loader/
// DecoderSizeListener): a pixel dimension gives its pixels; an undefined one gives Int.MIN_VALUE
// when filling and Int.MAX_VALUE when fitting.
package common

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

object PagingUtils {
    @JvmStatic
    fun scaleDimension(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
