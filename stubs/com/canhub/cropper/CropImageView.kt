// Stand-in for CanHub's Android Image Cropper view (com.canhub.cropper.CropImageView): the registry
// lists no com.canhub.cropper artifact, and the vanniktech fork needs newer AndroidX than the pinned
// versions. Shows the image; the crop window is the largest centred rectangle of the chosen aspect
// ratio (the whole image when the ratio is free), in the image's pixels.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Draws no crop overlay and takes no touch input, unlike CanHub's view, so the window changes only
 * through cropRect and the setters below, each of which recomputes it from the bitmap.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var bitmap: Bitmap? = null
    private var ratioX = 1
    private var ratioY = 1
    var isFixAspectRatio = false
        private set

    /** The crop window in the image's pixels, or null before an image is set. */
    var cropRect: Rect? = null
        get() = field?.let { Rect(it) }
        set(value) {
            field = value?.let { Rect(it) }
            invalidate()
        }

    /** The whole image in its own pixels, or null before an image is set. */
    val wholeImageRect: Rect?
        get() = bitmap?.let { Rect(0, 0, it.width, it.height) }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bitmap = bm
        resetCropRect()
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        ratioX = aspectRatioX
        ratioY = aspectRatioY
        isFixAspectRatio = true
        resetCropRect()
    }

    fun setFixedAspectRatio(fixAspectRatio: Boolean) {
        isFixAspectRatio = fixAspectRatio
        resetCropRect()
    }

    fun clearAspectRatio() = setFixedAspectRatio(false)

    private fun resetCropRect() {
        val bm = bitmap ?: return
        if (!isFixAspectRatio) {
            cropRect = wholeImageRect
            return
        }
        var w = bm.width
        var h = w * ratioY / ratioX
        if (h > bm.height) {
            h = bm.height
            w = h * ratioX / ratioY
        }
        val left = (bm.width - w) / 2
        val top = (bm.height - h) / 2
        cropRect = Rect(left, top, left + w, top + h)
    }
}
