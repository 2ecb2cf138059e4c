/*
 * An abstract frame stacks three image layers (shadow, outline and main) and a tap-to-replace
 * hint, and keeps them aligned as one layer. Move, scale and rotate calls change the main view
 * first, and the shadow and outline transforms are then derived from its transformInfo. Outline
 * and shadow bitmaps are built in coroutines on the view's scope. A finished outline always
 * triggers a new shadow, because the shadow is drawn from the outline bitmap when one exists.
 * Cached outline masks live until reset, which runs on detach and before a new bitmap is set.
 */
package layer.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import binding.LayerWrapperBinding
import utils.viewScope
import effect.OutlineUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerImageView
import am.ViewFinder

abstract class LayerWrapperView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), LayerView {
    val binding: LayerWrapperBinding
    var menuItem: EditorMenuItem? = null
    var sample: Boolean = false

    /**
     * Holds the running outline build so that a newer setOutline cancels it and a stale result
     * cannot overwrite a newer one.
     */
    private var outlineJob: Job? = null
    private var shadowJob: Job? = null
    private var shadow: LayerShadow = LayerShadow.None
    private var outline: LayerOutline = LayerOutline.None
    /**
     * Masks reported back by OutlineUtils.drawOutline, kept at most one per size; reset recycles
     * their bitmaps and empties the list.
     */
    private val outlineMasks = ArrayList<OutlineMask>()

    open val mainView: LayerImageView get() = binding.main
    open val bitmap: Bitmap? get() = mainView.bitmap
    /**
     * Throws if the view has no parent.
     */
    override val parentView: View get() = parent as View
    val shadowView get() = binding.shadow
    val outlineView get() = binding.outline
    override val transformInfo: LayerTransformInfo get() = mainView.transformInfo
    override val view: View get() = this

    init {
        LayoutInflater.from(context).inflate(R.layout.view_layer_wrapper, this)
        // Each lookup throws a NullPointerException naming the missing id, and binding must be
        // built here before any other member reads it.
        val view = ViewFinder.findChildViewById(R.id.main, this) as LayerImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.main)}")
        val view2 = ViewFinder.findChildViewById(R.id.outline, this) as LayerImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.outline)}")
        val view3 = ViewFinder.findChildViewById(R.id.shadow, this) as LayerImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.shadow)}")
        val view4 = ViewFinder.findChildViewById(R.id.tap_to_replace, this) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tap_to_replace)}")
        binding = LayerWrapperBinding(this, view, view2, view3, view4)
    }

    abstract fun bindItem(item: EditorMenuItem)

    /**
     * Painted back to front, so the shadow ends up under the outline and the outline under the
     * main image.
     */
    private suspend fun drawLayers(canvas: Canvas) {
        shadowView.drawContent(canvas)
        outlineView.drawContent(canvas)
        mainView.drawContent(canvas)
    }

    /**
     * Setting shadow and outline back to None also means the next setOutline or setShadow with a
     * real value is not skipped by their equality checks. Only mask bitmaps that are not already
     * recycled get recycled.
     */
    fun reset() {
        shadow = LayerShadow.None
        outline = LayerOutline.None
        shadowView.setImageBitmap(null)
        outlineView.setImageBitmap(null)
        mainView.setImageBitmap(null)
        for (outlineMask in outlineMasks) {
            if (outlineMask.bitmap?.isRecycled == false) {
                outlineMask.bitmap?.recycle()
            }
        }
        outlineMasks.clear()
    }

    /**
     * The shadow and outline are recomputed from the main view's updated transform so they follow
     * it, and the hint is moved to the new center; the other move, scale and rotate calls use the
     * same order.
     */
    override fun moveViewY(value: Float) {
        mainView.applyY(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun moveViewX(value: Float) {
        mainView.applyX(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun scaleViewX(value: Float) {
        mainView.applyScaleX(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun scaleViewY(value: Float) {
        mainView.applyScaleY(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun rotateView(value: Float) {
        mainView.applyRotation(value)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    fun updateShadow() {
        shadowJob?.cancel()
        shadowJob = viewScope(this).launch {
            // Uses the outline bitmap when there is one, so the shadow is cast by the outlined
            // shape rather than the bare image.
            val dropShadow = OutlineUtils.drawShadow(outlineView.bitmap ?: bitmap, shadow)
            shadowView.setImageBitmap(dropShadow)
            updateShadowTransform(transformInfo)
        }
    }

    /**
     * call this when drawBitmap after setTransform
     */
    fun updateOutlineTransform(info: LayerTransformInfo) {
        // calculate aspect width to make outline of image view's same size with main image
        val width = if (this.bitmap == null || this.outlineView.bitmap == null) {
            info.imageWidth
        } else {
            // Scales imageWidth by the bitmap width ratio; an outline bitmap 120 px wide over a
            // 100 px main bitmap gives the outline view 1.2 times the main imageWidth.
            this.outlineView.bitmap!!.width * info.imageWidth / this.bitmap!!.width
        }
        val info = info.copy(imageWidth = width)
        outlineView.setTransform(info)
    }

    fun updateCenter(info: LayerTransformInfo) {
        // Moves the hint from its laid-out position by the center's offset from the middle;
        // centerX 0.75 on a 400 px wide view gives translationX 100.
        binding.tapToReplace.translationX = (info.centerX - 0.5f) * width
        binding.tapToReplace.translationY = (info.centerY - 0.5f) * height
    }

    fun updateShadowTransform(info: LayerTransformInfo) {
        // calculate aspect width to make shadow image view's same size with main image
        val width = if (this.bitmap == null || this.shadowView.bitmap == null) {
            info.imageWidth
        } else {
            this.shadowView.bitmap!!.width * info.imageWidth / this.bitmap!!.width
        }
        val shadowInfo = info.copy(
            centerX = info.centerX + shadow.distanceX / info.aspectWidth,
            centerY = info.centerY + shadow.distanceY / info.aspectWidth,
            imageWidth = width
        )
        shadowView.setTransform(shadowInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // pass zero when view not laid out
        if (oldw != 0) {
            updateCenter(transformInfo)    
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        mainView.setImageBitmap(bitmap)
    }

    override fun captureBitmap(includeShadow: Boolean): Bitmap? {
        return mainView.captureBitmap(includeShadow)
    }

    override suspend fun renderTo(canvas: Canvas) {
        drawLayers(canvas)
    }

    fun setData(item: EditorMenuItem) {
        menuItem = item
        sample = item.isSample
        // bindItem runs before setTransform, and sample is stored first because the delayed hint
        // update in setTransform reads it.
        bindItem(item)
        setTransform(item.transformInfo)
        isEnabled = !item.isLocked
        visibility = if (item.isShow) View.VISIBLE else View.GONE
    }

    override fun setFilter(filters: List<LayerAdjust>) {
        binding.main.setFilter(filters)
        binding.shadow.setFilter(filters)
        binding.outline.setFilter(filters)
    }

    override fun setOutline(newOutline: LayerOutline) {
        if (this.outline == newOutline) {
            return
        }
        // The new outline is stored before launch, so the coroutine reads the latest value.
        this.outline = newOutline
        outlineJob?.cancel()
        outlineJob = viewScope(this).launch {
            // The masks are sorted ascending by size, so this passes the smallest cached mask no
            // larger than outlineSize, or null. The callback adds a mask only when none of the
            // same size is cached.
            val outlineBitmap = OutlineUtils.drawOutline(bitmap, this@LayerWrapperView.outline, outlineMasks.apply { sortBy(OutlineMask::size) }.firstOrNull { it.size <= outline.outlineSize }, {
                if (outlineMasks.firstOrNull { mask -> mask.size == it.size } == null) {
                    outlineMasks.add(it)
                }
            })
            outlineView.setImageBitmap(outlineBitmap)
            updateOutlineTransform(transformInfo)
            // The shadow is rebuilt here because it is drawn from the outline bitmap that just
            // changed.
            updateShadow()
        }
    }

    override fun setShadow(newShadow: LayerShadow) {
        if (this.shadow == newShadow) {
            return
        }
        shadow = newShadow
        updateShadow()
    }

    override fun setTransform(info: LayerTransformInfo) {
        mainView.setTransform(info)
        updateShadowTransform(info)
        updateOutlineTransform(info)
        viewScope(this).launch {
            // short wait before placing the tap-to-replace hint
            delay(100)
            updateCenter(info)
            // The hint is visible only for a sample layer that is not selected.
            binding.tapToReplace.visibility = if (!sample || isSelected) View.GONE else View.VISIBLE
        }
    }

    fun setWrapperBitmap(bitmap: Bitmap) {
        // reset recycles the cached masks and clears shadow and outline, so the menu item's values
        // below pass the equality checks and are rebuilt for the new bitmap.
        reset()
        setBitmap(bitmap)
        menuItem?.let {
            setOutline(it.outline)
            setShadow(it.shadow)
            setFilter(it.adjusts)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
