/*
 * Shows an image layer as a view that keeps two bitmaps: the original source and the one actually
 * displayed. setImageBitmap sets both and takes ownership of the previous source, while setFilter
 * processes the source in a coroutine tied to the view, with one job at a time. Rotation and scale
 * set on the view are copied into initialInfo, whose image sizes drive measuring and are merged
 * into transformInfo for drawContent. Layout then passes placement to placeAt against the parent.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import eo.PremiumPurchaseBinding
import utils.viewScope
import layer.wrapper.LayerWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust

open class LayerImageView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0), LayerWrapper {

    /**
     * The unfiltered image; setFilter always starts from this, never from bitmap.
     */
    internal var sourceBitmap: Bitmap? = null
    /**
     * Read by onDraw, drawContent and onMeasure; setImageBitmap sets it to the same instance as
     * sourceBitmap, and setFilter passes it to applyFilters as the result.
     */
    var bitmap: Bitmap? = null
        internal set
    private var filterJob: Job? = null

    override val view: View get() = this

    override var initialInfo: LayerTransformInfo = LayerTransformInfo()
        set(info) {
            field = info
        }

    override val transformInfo: LayerTransformInfo
        get() {
            // Position and transform come from the inherited value; only the three image size
            // fields are taken from initialInfo.
            val info = super.transformInfo
            val imageWidth = initialInfo.imageWidth
            val aspectWidth = initialInfo.aspectWidth
            val imageHeight = initialInfo.imageHeight
            return info.copy(
                imageWidth = imageWidth,
                aspectWidth = aspectWidth,
                imageHeight = imageHeight
            )
        }

    override fun setTransform(info: LayerTransformInfo) {
        super.setTransform(info)
    }

    /**
     * Each of these setters mirrors the value into initialInfo so it stays in step with the view.
     */
    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        initialInfo = initialInfo.copy(rotation = rotation)
    }

    override fun setScaleX(scaleX: Float) {
        // A NaN scale is dropped entirely: neither the view nor initialInfo changes.
        if (scaleX.isNaN()) return
        super.setScaleX(scaleX)
        initialInfo = initialInfo.copy(scaleX = scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        if (scaleY.isNaN()) return
        super.setScaleY(scaleY)
        initialInfo = initialInfo.copy(scaleY = scaleY)
    }

    override val parentView: View
        get() = parent as View

    override fun applyX(x: Float) {
        view.x = x
    }

    override fun applyY(y: Float) {
        view.y = y
    }

    override fun applyRotation(rotation: Float) {
        view.rotation = rotation
    }

    override fun applyScaleX(scaleX: Float) {
        view.scaleX = scaleX
    }

    override fun applyScaleY(scaleY: Float) {
        view.scaleY = scaleY
    }

    override fun applyPosition(x: Float?, y: Float?) {
        super.applyPosition(x, y)
    }

    override suspend fun drawContent(canvas: Canvas) {
        val matrix = transformInfo
        bitmap?.let { source ->
            PremiumPurchaseBinding.drawBitmap(canvas, source, matrix)
        }
    }

    override fun captureBitmap(enableRotate: Boolean) = super.captureBitmap(enableRotate)

    override fun setX(x: Float) {
        super.setX(x)
        // Unlike the background layer, the center is synced on every move, with or without a
        // bitmap.
        syncCenter(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        syncCenter(y = y)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bitmap?.let { bitmap ->
            Matrix().apply {
                // Uniform scale that makes the bitmap span the canvas width, e.g. a 540 wide
                // canvas and a 1080 wide bitmap give 0.5 on both axes.
                val itemWidth = canvas.width.toFloat()
                val scale = itemWidth / bitmap.width
                postScale(scale, scale)
            }.also {
                canvas.drawBitmap(bitmap, it, null)
            }
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val targetWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Width is the offered width times imageWidth/aspectWidth and height keeps the bitmap
        // ratio in integer math, e.g. 1080 * 300 / 900 = 360 and, for a 600x400 bitmap, 360 * 400
        // / 600 = 240.
        val actualWidth = targetWidth.toFloat() * initialInfo.imageWidth / initialInfo.aspectWidth
        val actualHeight = actualWidth.toInt() * bitmap!!.height / bitmap!!.width
        setMeasuredDimension(actualWidth.toInt(), actualHeight)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val vWidth = right - left
        val vHeight = bottom - top
        placeAt(vWidth, vHeight, parentView.width, parentView.height)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // Any pending filter job is cancelled before the images are swapped.
        filterJob?.cancel()
        // The previous source is recycled here, so callers must not use it after handing in a new
        // one.
        sourceBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        this.sourceBitmap = bitmap
        this.bitmap =  bitmap
        invalidate()
    }

    open fun setFilter(filters: List<LayerAdjust>) {
        val source = sourceBitmap ?: return
        // The currently displayed bitmap is handed to applyFilters along with the source.
        val result = bitmap
        // Cancelling the previous job keeps only the most recent filter list running.
        filterJob?.cancel()
        filterJob = viewScope(this).launch {
            PremiumPurchaseBinding.applyFilters(source, filters, this@LayerImageView, result)
        }
    }
}
