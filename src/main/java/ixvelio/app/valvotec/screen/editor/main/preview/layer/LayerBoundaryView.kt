/*
 * Draws a selection frame around a layer: a stroked rectangle inset from the view's edges, a
 * filled dot on each corner and, when showResizeHandles is set, a rounded handle on the middle of
 * the left and right edges. The init block reads the size attributes, builds drawingRect and
 * creates both paints, so onDraw can run before the first layout, and onLayout rebuilds the rect
 * for the real size. Touch handling only records which handle a press lands on, and onDraw paints
 * that handle in the theme color instead of white.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.startup.LayerBoundaryStyleable
import dimens.DisplayUnits as DensityUtils
import kotlin.math.max
import ixvelio.app.valvotec.R

class LayerBoundaryView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var drawingRect: RectF
    private lateinit var borderPaint: Paint
    private lateinit var cornerPaint: Paint
    /**
     * All three sizes are in pixels; the attributes read in init may replace them.
     */
    private var borderWidth: Float = DensityUtils.dpToPx(1.5f).toFloat()
    private var cornerRadius: Float = DensityUtils.dpToPx(4f).toFloat()
    private var spacing: Float = DensityUtils.dpToPx(4f).toFloat()

    var showResizeHandles: Boolean = false
    private var leftHandlePressed = false
    private var rightHandlePressed = false

    init {
        context.obtainStyledAttributes(attrs, LayerBoundaryStyleable.attributes, 0, 0).apply {
            try {
                borderWidth = getDimension(0, borderWidth)
                // This first setSpacing uses the default radius, so when attribute 3 is absent the
                // spacing falls back to that default radius.
                val radius = getDimension(2, cornerRadius)
                setSpacing(cornerRadius)
                // The new radius is stored before the second setSpacing so the clamp compares
                // against it, e.g. a 10px radius and a 6px spacing attribute give a spacing of
                // 10px.
                cornerRadius = radius

                setSpacing(getDimension(3, spacing))
            } finally {
                recycle()
            }
        }
        updateColor()
    }

    /**
     * Rect is inset by spacing from the view's own bounds; it uses width and height, so it must be
     * refreshed after the view resizes, as onLayout does.
     */
    fun updateDrawingRect() {
        drawingRect = RectF(
            spacing,
            spacing,
            width - spacing,
            height - spacing
        )
    }

    private fun setSpacing(spacing: Float) {
        // Spacing never drops below cornerRadius: the corner dots are centered on drawingRect's
        // corners, so an inset at least their radius keeps them inside the view, e.g. a 12px dot
        // centered at (12, 12) reaches exactly to the edge.
        this.spacing = max(this.cornerRadius, spacing)
        // In init this is what first assigns the lateinit drawingRect.
        updateDrawingRect()
    }

    /**
     * Replaces both paints, a stroke for the border and a fill for the corners; this method does
     * not invalidate, so the change shows on the next draw.
     */
    fun setColor(@ColorInt color: Int) {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = borderWidth
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
        }

        cornerPaint = createPaint(color)
    }

    private fun updateColor() {
        setColor(this.getColor())
    }

    private fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.purple_400)
    }

    private fun createPaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Reapplied each draw so the paint always carries the current borderWidth.
        borderPaint.strokeWidth = borderWidth
        canvas.drawRect(drawingRect, borderPaint)

        // Draw corners
        drawingRect.apply {
            canvas.drawCircle(left, top, cornerRadius, cornerPaint)
            canvas.drawCircle(right, top, cornerRadius, cornerPaint)
            canvas.drawCircle(left, bottom, cornerRadius, cornerPaint)
            canvas.drawCircle(right, bottom, cornerRadius, cornerPaint)
        }

        if (showResizeHandles) {
            // Rounding of the handle corners only; the handle width comes from cornerRadius.
            val radius = DensityUtils.dpToPx(8f).toFloat()
            // A pressed handle takes the theme color, an idle one is white.
            val leftColor = if (leftHandlePressed) getColor() else Color.WHITE
            val rightColor = if (rightHandlePressed) getColor() else Color.WHITE

            canvas.drawRoundRect(getLeftResizeRect(), radius, radius, createPaint(leftColor))
            canvas.drawRoundRect(getRightResizeRect(), radius, radius, createPaint(rightColor))
        }
    }

    /**
     * The handle is 2 * cornerRadius wide, centered on the rect's left edge and vertically on its
     * middle.
     */
    private fun getLeftResizeRect(): RectF {
        val halfHeight = getHalfResizeViewHeight()
        return RectF(
            drawingRect.left - cornerRadius,
            (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
            drawingRect.left + cornerRadius,
            (drawingRect.top + drawingRect.bottom) / 2 + halfHeight
        )
    }

    private fun getRightResizeRect(): RectF {
        val halfHeight = getHalfResizeViewHeight()
        return RectF(
            drawingRect.right - cornerRadius,
            (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
            drawingRect.right + cornerRadius,
            (drawingRect.top + drawingRect.bottom) / 2 + halfHeight
        )
    }

    private fun getHalfResizeViewHeight(): Int {
        val maxHeight = DensityUtils.dpToPx(16f)
        // Uses the view height, not drawingRect, in integer math: height 100 with radius 4.5 gives
        // (100 - 8) / 2 = 46, then the 16dp cap (48px at density 3) leaves 46.
        val halfHeight = (height - cornerRadius.toInt() * 2) / 2
        return minOf(halfHeight, maxHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDrawingRect()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without handles the press flags are left untouched and touches go straight to View.
        if (!showResizeHandles) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each flag is tested on its own, so both can be true when the padded handle areas
                // overlap on a narrow view.
                leftHandlePressed = getLeftResizeRect().isPointNear(event.x, event.y)
                rightHandlePressed = getRightResizeRect().isPointNear(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                leftHandlePressed = false
                rightHandlePressed = false
            }
        }

        // The press flags never consume the event; the result is always View's own.
        return super.onTouchEvent(event)
    }

    companion object {
        private fun RectF.isPointNear(x: Float, y: Float): Boolean {
            // A fixed 10 pixel margin, not scaled by density.
            val buffer = 10f
            return x in (left - buffer)..(right + buffer) && y in (top - buffer)..(bottom + buffer)
        }
    }
}
