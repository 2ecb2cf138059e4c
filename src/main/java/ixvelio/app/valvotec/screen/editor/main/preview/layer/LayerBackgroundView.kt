/*
 * Shows an editor background layer as either an image loaded through Coil or a solid color, both
 * taken from an EditorMenuBackgroundItem. setData must run first: it resets the view, stores the
 * item, starts the image load or sets the color, then applies the item's transform, lock and
 * visibility. Measuring sizes the view from the bitmap and initialInfo, and layout passes
 * placement to placeAt against the parent. drawContent renders the same content onto an outside
 * canvas, using the bitmap or else a temporary bitmap filled with the item's color.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer

import colors.ColorUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import app.editor.layer2.LayerBackgroundTarget as BackgroundImageListener
import eo.PremiumPurchaseBinding
import layer.wrapper.LayerWrapper
import gg.ViewExtensions
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust

class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ShapeableImageView(context, attrs, defStyle), LayerWrapper {

    /**
     * Read by onMeasure, setX, setY and drawContent; while null the view measures like a plain
     * image view, moves without syncCenter and draws the color instead.
     */
    var bitmap: Bitmap? = null
    private lateinit var backgroundItem: EditorMenuBackgroundItem
    override val view: View get() = this

    override var initialInfo: LayerTransformInfo = LayerTransformInfo()

    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        // Every transform, the old image and the color are cleared first, so nothing from a
        // previously bound item survives when the view is reused.
        rotation = 0f
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f

        bitmap = null
        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)

        val uri = backgroundItem.uri
        // Stored before the load is enqueued; drawContent returns early while this lateinit field
        // is still unassigned.
        this.backgroundItem = backgroundItem
        if (uri != null) {
            // The load is asynchronous and the color branch is skipped whenever a uri is set, so
            // the view stays transparent until the target gets the image.
            val imageRequest = ImageRequest.Builder(context)
                .data(uri)
                .target(BackgroundImageListener(this))
                .build()

            context.imageLoader.enqueue(imageRequest)
        } else if (backgroundItem.color != null) {
            setBackgroundColor(ColorUtils.parseColor(backgroundItem.color))
        }
        // Applied after the reset above so the item's saved transform replaces it; a locked item
        // disables the view and a hidden one is made invisible.
        setTransform(backgroundItem.transformInfo)
        isEnabled = !backgroundItem.isLocked
        isVisible = backgroundItem.isShow
    }

    override val transformInfo: LayerTransformInfo
        get() = super.transformInfo

    override fun setTransform(info: LayerTransformInfo) {
        super.setTransform(info)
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

    override fun setX(x: Float) {
        super.setX(x)
        // syncCenter runs only once a bitmap exists; a color-only background just moves.
        if (bitmap == null) return
        syncCenter(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (bitmap == null) return
        syncCenter(y = y)
    }

    fun setFilter(filters: List<LayerAdjust>) {
        // Filters are not applied to the background layer
    }

    override suspend fun drawContent(canvas: Canvas) {
        if (!::backgroundItem.isInitialized) return
        bitmap?.let {
            PremiumPurchaseBinding.drawBitmap(canvas, it, transformInfo)
            return
        }

        backgroundItem.color ?: return
        // Bitmap.createBitmap throws for a zero or negative size, so an unmeasured view draws
        // nothing here.
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(ColorUtils.parseColor(backgroundItem.color))
        PremiumPurchaseBinding.drawBitmap(canvas, bitmap, transformInfo)
        // The filled bitmap exists only for this one draw.
        bitmap.recycle()
    }

    override fun captureBitmap(enableRotate: Boolean) = super.captureBitmap(enableRotate)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = this.bitmap
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val targetWidth = MeasureSpec.getSize(widthMeasureSpec)

        // A negative imageWidth means fit-to-bounds: the bitmap's aspect ratio is fitted into the
        // offered width and height.
        if (initialInfo.imageWidth < 0) {
            val size = ViewExtensions.fitAspectRatio(aspectRatio, targetWidth, MeasureSpec.getSize(heightMeasureSpec))
            setMeasuredDimension(size.width, size.height)
        } else {
            // Otherwise width is the offered width times imageWidth/aspectWidth and height follows
            // the bitmap ratio, e.g. 1080 * 500/1000 = 540 wide and, for a 1200x800 bitmap (ratio
            // 1.5), 360 high.
            val width = (targetWidth * (initialInfo.imageWidth.toFloat() / initialInfo.aspectWidth)).toInt()
            val height = (width / aspectRatio).toInt()
            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Placement needs a View parent; without one the view keeps its normal layout position.
        val parent = parent as? View ?: return
        placeAt(right - left, bottom - top, parentView.width, parentView.height)
    }
}
