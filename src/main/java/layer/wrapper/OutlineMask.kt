package layer.wrapper

import android.graphics.Bitmap

/** A layer's shape grown by an outline [size], kept so that outlines of that size reuse it. */
class OutlineMask(val size: Int, val bitmap: Bitmap?)
