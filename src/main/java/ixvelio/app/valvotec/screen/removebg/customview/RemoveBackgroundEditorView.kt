/*
 * Hosts the cutout editor inside a zoomable layout: a brush image view that takes erase or restore
 * strokes over a mask, an overlay of the original image, and two background views whose visibility
 * follows the brush mode. Finger moves become stroke points converted from screen to content
 * coordinates, a second finger leaves the gesture to the layout's pinch zoom, and lifting the
 * finger ends the stroke and logs an event. Image and mask bitmaps reach the brush view only once
 * it is laid out. layoutBrushImage then sizes the brush view's layer bitmap and the transparent
 * background to the image's on-screen rectangle.
 */
package ixvelio.app.valvotec.screen.removebg.customview

import lb.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.graphics.createBitmap
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import binding.RemoveBackgroundEditorViewBinding as SliderPanelBinding
import app.removebg.editor.BrushMode
import app.removebg.editor.EditorCallbacks
import errors.NotLaidOutException
import logging.Logging
import removebg.AutoScrollContinuation
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.MiniMapImageView
import com.otaliastudios.zoom.ZoomLayout as ZoomImageView
import app.removebg.editor.BrushAction
import java.util.Stack
import kotlin.math.roundToInt

class RemoveBackgroundEditorView constructor(
    context: Context,
    attrs: AttributeSet?
) : ZoomImageView(context, attrs) {

    val binding: SliderPanelBinding
    /**
     * Set when a secondary finger lifts during a gesture, so the final ACTION_UP point is not
     * added to the stroke; it is cleared on every ACTION_UP.
     */
    var pointerUp = false

    private var mode = AutoScrollContinuation.NONE
    /**
     * Switching mode also zeroes the touch start, so ACTION_DOWN must write the start coordinates
     * after calling this.
     */
    private fun setMode(mode: AutoScrollContinuation) {
        this.mode = mode
        touchStartX = 0f
        touchStartY = 0f
    }
    private var miniMapView: MiniMapImageView? = null
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Stays false until the finger moves past the 20-pixel threshold, so a plain tap adds no
     * points.
     */
    private var strokeStarted = false
    private var maskBitmap: Bitmap? = null
    /**
     * Set true only at the end of layoutBrushImage; until then the transparent background stays
     * hidden even if a mask is set.
     */
    private var maskReady = false
    var brushSize = 70f

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.remove_background_editor_view, this, false)
        addView(root)

        binding = SliderPanelBinding.bind(root)
        // Zoom is clamped between 1x and 4x of the fitted content.
        setMinZoom(1f)
        setMaxZoom(4f)

        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)

        // With one-finger scroll and fling off, a single finger only paints, and panning needs two
        // fingers.
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)
        // Restores the view's scale to 1 after 300 ms; the same reset is posted after every
        // finger-up.
        postDelayed(ResetRunnable(), 300)

        // Returning false at the end lets the zoom layout still handle each event, so pinch zoom
        // keeps working alongside painting.
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    setMode(AutoScrollContinuation.TOUCH)
                    touchStartY = event.y
                    touchStartX = event.x
                    strokeStarted = false
                }

                // A second finger turns the gesture into a zoom, and ACTION_MOVE stops adding
                // points because mode is no longer TOUCH.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    setMode(AutoScrollContinuation.DRAG)
                }
                // After a secondary finger lifts, mode is NONE, so the remaining finger draws
                // nothing until a new ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(AutoScrollContinuation.NONE)
                    pointerUp = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mode == AutoScrollContinuation.TOUCH) {
                        val dx = kotlin.math.abs(event.x - touchStartX)
                        val dy = kotlin.math.abs(event.y - touchStartY)

                        // The start point itself is never added; once either axis passes 20
                        // pixels, every later move adds a point.
                        if (dx > 20 || dy > 20) {
                            strokeStarted = true
                            // The expression equals event.x / realZoom - panX; e.g. zoom 2, panX
                            // -50 and event.x 300 give (300 + 100) / 2 = 200 in content
                            // coordinates.
                            val realX = (event.x - panX * realZoom) / realZoom
                            val realY = (event.y - panY * realZoom) / realZoom
                            binding.brushImageView.addStrokePoint(realX, realY)
                            // The magnifier gets the raw screen position and half the brush size.
                            miniMapView?.showMagnifier(this@RemoveBackgroundEditorView, event.x, event.y, brushSize / 2)
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val realX = (event.x - panX * realZoom) / realZoom
                    val realY = (event.y - panY * realZoom) / realZoom
                    // The final point is added only for a stroke that passed the threshold without
                    // a second finger lifting; endStroke still runs on every up.
                    if (!pointerUp && strokeStarted) {
                        binding.brushImageView.addStrokePoint(realX, realY)
                    }
                    binding.brushImageView.endStroke()
                    if (binding.brushImageView.brushMode == BrushMode.ERASE) {
                        Analytics.instance().client.zzy("EDIT_CUTOUT_CLICK_ERASE", Bundle())
                    }else {
                        Analytics.instance().client.zzy("EDIT_CUTOUT_RESTORE", Bundle())
                    }
                    pointerUp = false
                    miniMapView?.visibility = GONE
                    postDelayed(ResetRunnable(),300)
                }
            }
            false
        }
    }

    fun withPendingOperations(callback: (Bitmap?) -> Unit) {
        binding.brushImageView.withPendingOperations(callback)
    }

    fun hasUndo(): Boolean {
        return !binding.brushImageView.getUndoStrokes().isEmpty()
    }

    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        binding.brushImageView.setUndoRedoStacks(undoStack, redoStack)
    }

    /**
     * Restore mode shows blurBackground. Otherwise transparentBackground shows only when a mask
     * has been given and layoutBrushImage has sized it.
     */
    fun updateBackgroundVisibility(isRestore: Boolean) {
        binding.blurBackground.isVisible = isRestore
        binding.transparentBackground.isVisible = !isRestore && maskBitmap != null && maskReady
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Unbounded specs are rejected because the layout and the brush rectangle are computed
        // from the parent's fixed size.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Children are measured AT_MOST the view size, so none can grow beyond it.
        setMeasuredDimension(width, height)

        // Measure child views
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Any later layout change of the brush view recomputes its display bounds and layer
        // bitmap.
        binding.brushImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            layoutBrushImage(this)
        }
    }

    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.brushMode = brushMode
        updateBackgroundVisibility(brushMode == BrushMode.RESTORE)
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.imgOriginal.setImageBitmap(bitmap)
        // The original image stays hidden until showOriginImage is set true.
        binding.imgOriginal.isVisible = false
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)

        // Laying out now needs a valid image matrix and visible rect; otherwise the work is
        // deferred to the brush view's next layout.
        if (binding.brushImageView.isLaidOut && !binding.brushImageView.isLayoutRequested) {
            layoutBrushImage(this)
        } else {
            binding.brushImageView.doOnNextLayout { layoutBrushImage(this) }
        }
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        // Kept here as well, because updateBackgroundVisibility checks it before the brush view
        // gets the mask.
        maskBitmap = bitmap
        if (binding.brushImageView.isLaidOut && !binding.brushImageView.isLayoutRequested) {
            binding.brushImageView.maskBitmap = bitmap
        } else {
            binding.brushImageView.doOnNextLayout { binding.brushImageView.maskBitmap = bitmap }
        }
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMapView = miniMapImageView
        // The magnifier starts hidden and is shown by showMagnifier during a stroke; ACTION_UP
        // hides it again.
        if (miniMapImageView.isLaidOut && !miniMapImageView.isLayoutRequested) {
            miniMapImageView.visibility = GONE
        } else {
            miniMapImageView.doOnNextLayout {
                miniMapImageView.visibility = GONE
            }
        }
    }

    fun setOnBrushChangeListener(onBrushChange: (Stack<BrushAction>, Stack<BrushAction>) -> Unit) {
        binding.brushImageView.onBrushChange = onBrushChange
    }

    /** The pad's stroke history (undo) and the undone strokes (redo). */
    val undoStack: Stack<BrushAction> get() = binding.brushImageView.strokes
    val redoStack: Stack<BrushAction> get() = binding.brushImageView.undoneStrokes

    /** While true (the preview button held) the original image shows over the cutout. */
    var showOriginImage: Boolean = false
        set(value) {
            field = value
            binding.imgOriginal.isVisible = value
        }

    fun undoAction() {
        binding.brushImageView.undoStroke()
    }

    fun redoAction() {
        binding.brushImageView.redoStroke()
    }

    /** A new crop of the image: the strokes drawn on the old one no longer fit, so they go. */
    fun crop(rect: Rect) {
        // Clearing replaces both stacks before the relayout rebuilds the layer bitmap.
        clear()
        layoutBrushImage(this)
    }

    fun clear() {
        // Fresh empty stacks drop all undo and redo history.
        setUndoRedoStacks(Stack(), Stack())
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns early when no image is set. Otherwise it computes where the scaled image sits
         * inside the brush view, passes that rectangle to the brush view and the transparent
         * background, and resets the zoom.
         */
        fun layoutBrushImage(view: RemoveBackgroundEditorView) {
            val image = view.binding.brushImageView
            if (image.drawable == null) return

            // maskBounds gets the drawable's own bounds, while displayBounds gets the on-screen
            // rectangle computed below.
            val oldMaskRectF = RectF()
            oldMaskRectF.set(image.drawable.bounds)
            // Reading the matrix refreshes the engine's cached copy
            view.engine.matrix

            val newMaskRectF = RectF()
            if (image.drawable != null) {
                val matrixValues = FloatArray(9)
                image.imageMatrix.getValues(matrixValues)
                val scaleX = matrixValues[Matrix.MSCALE_X]
                val scaleY = matrixValues[Matrix.MSCALE_Y]
                // The on-screen size is the intrinsic size times the matrix scale; e.g. 1000x500
                // at scale 0.5 gives 500x250.
                val scaledWidth = (image.drawable.intrinsicWidth * scaleX).roundToInt()
                val scaledHeight = (image.drawable.intrinsicHeight * scaleY).roundToInt()
                val rectInt = Rect()
                image.getLocalVisibleRect(rectInt)
                val viewWidth = rectInt.width()
                val viewHeight = rectInt.height()
                // Centres the image in the visible rect using integer division; a 600x400 rect
                // with 500x250 gives left 50 and top 75, so the rectangle is (50, 75, 550, 325).
                val top = (viewHeight - scaledHeight) / 2
                val left = (viewWidth - scaledWidth) / 2
                newMaskRectF.set(
                    left.toFloat(),
                    top.toFloat(),
                    (left + scaledWidth).toFloat(),
                    (top + scaledHeight).toFloat()
                )
            }

            // The comparison is made before displayBounds is overwritten, so the layer bitmap is
            // rebuilt only when the rectangle actually changes.
            val boundsUnchanged = image.displayBounds == newMaskRectF
            image.maskBounds = oldMaskRectF
            image.displayBounds = newMaskRectF
            if (!boundsUnchanged) {
                // A zero width or height means the view has not been laid out yet, so no bitmap is
                // created and the error is logged.
                if (newMaskRectF.width().toInt() != 0 && image.displayBounds.height()
                        .toInt() != 0
                ) {
                    image.layerBitmap = createBitmap(
                        image.displayBounds.width().toInt(),
                        image.displayBounds.height().toInt()
                    )
                    image.layerBitmap?.let {
                        image.layerCanvas = Canvas(it)
                    }
                    // drawBounds is in layer coordinates, so it always starts at the origin and
                    // matches the layer size.
                    image.drawBounds.apply {
                        top = 0f
                        left = 0f
                        right = image.displayBounds.width()
                        bottom = image.displayBounds.height()
                    }
                } else {
                    Logging.tag("LogService").e(NotLaidOutException(), "Image hasn't been laid out yet")
                }
            }

            image.invalidate() // Force redraw
            // The transparent background takes the image's on-screen size. Setting maskReady here
            // is what first lets it become visible.
            view.binding.transparentBackground.let { transparentBackground ->
                val transparentBackgroundLayoutParam =
                    transparentBackground.layoutParams as FrameLayout.LayoutParams
                transparentBackgroundLayoutParam.width = newMaskRectF.width().toInt()
                transparentBackgroundLayoutParam.height = newMaskRectF.height().toInt()
                transparentBackground.layoutParams = transparentBackgroundLayoutParam
                view.maskReady = true
                view.updateBackgroundVisibility(image.brushMode == BrushMode.RESTORE)
            }
            val engine = view.engine
            // Resets the engine's zoom, pan and matrix state
            engine.clear()
        }

    }

    /**
     * Sets the view's own scaleX and scaleY back to 1. This is separate from the zoom engine's
     * zoom, which engine.clear() resets.
     */
    private inner class ResetRunnable : Runnable {
        override fun run() {
            scaleX = 1f
            scaleY = 1f
        }

    }
}
