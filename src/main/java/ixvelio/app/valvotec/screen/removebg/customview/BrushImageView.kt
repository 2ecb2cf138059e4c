/*
 * Shows an image through an editable alpha mask and lets the user paint on that mask. Touch points
 * become shapes in BrushAction strokes kept on an undo stack. onDraw clears the offscreen layer,
 * draws the mask into it and replays every stroke, where erase clears pixels and brush paints
 * opaque white. It then composites the layer over the image with DST_IN, so only image pixels
 * under opaque layer areas stay visible. Callers feed points with addStrokePoint, end each gesture
 * with endStroke and step through history with undoStroke and redoStroke, and onBrushChange hears
 * of each change.
 */
package ixvelio.app.valvotec.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.removebg.editor.BrushAction
import app.removebg.editor.BrushMode
import app.removebg.editor.LineShape
import app.removebg.editor.PointShape
import java.util.Stack
import kotlin.math.pow
import kotlin.math.sqrt
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R

class BrushImageView : AppCompatImageView {

    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()

    private val bitmapPaint = Paint().apply { isAntiAlias = true }

    /**
     * DST_IN keeps the image already drawn beneath only where the layer is opaque, scaled by the
     * layer's alpha.
     */
    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        isAntiAlias = true
    }

    /**
     * CLEAR empties layer pixels along an erase line, which hides the image there.
     */
    private val eraseStrokePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val eraseCirclePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val brushFillPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
    }

    private val brushStrokePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val outlinePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = this@BrushImageView.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Translucent white fill for the brush cursor drawn at the last touch point.
     */
    private val overlayPaint = Paint().apply {
        color = Color.parseColor("#66FFFFFF")
        strokeWidth = this@BrushImageView.strokeWidth
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Copied into each new stroke as its brushSize. onDraw draws lines with width brushSize * 2,
     * so the default 35 gives 70 px lines.
     */
    var brushRadius: Float = 35f

    /**
     * The cursor outline width is divided by this value, so a width of 4 at zoom 2 is drawn as 2.
     */
    var zoomScale: Float = 1f

    /**
     * Stored stroke points are offset by this rect's top-left, and layerBitmap is drawn at that
     * same corner, so strokes line up with the mask.
     */
    var displayBounds: RectF = RectF()

    var maskBounds: RectF = RectF()

    var brushMode: BrushMode = BrushMode.ERASE

    /**
     * (0, 0) means there is no previous point. It turns off line joining in addStrokePoint and
     * hides the cursor in onDraw.
     */
    private val lastPoint = PointF(0f, 0f)

    /**
     * Setting a new mask redraws the view at once; changing layerBitmap or layerCanvas does not.
     */
    var maskBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * onDraw draws into layerCanvas and composites layerBitmap, so strokes only show when that
     * canvas draws into this bitmap.
     */
    var layerBitmap: Bitmap? = null

    var layerCanvas: Canvas? = null

    var onBrushChange: (
        (
            histories: Stack<BrushAction>,
            undoHistories: Stack<BrushAction>
        ) -> Unit
    )? = null

    var strokes = Stack<BrushAction>()

    var undoneStrokes = Stack<BrushAction>()

    /**
     * The stroke built by the current gesture. It is null between gestures, so the next point
     * opens a new action.
     */
    private var currentStroke: BrushAction? = null

    val drawBounds = RectF()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // A hardware layer gives the view its own offscreen buffer, so the DST_IN composite in
        // onDraw acts only on this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * The new action is pushed onto strokes before it holds any shape, so it is drawn and can be
     * undone from its first point.
     */
    private fun beginStroke() {
        if (currentStroke == null) {
            val currentBrushMode = brushMode
            val stroke = BrushAction(currentBrushMode, arrayListOf<Any>(), brushRadius)
            currentStroke = stroke
            strokes.add(stroke)
        }

        // Starting any new stroke (one with no points yet) drops the redo history.
        if (currentStroke?.paths?.isEmpty() == true && undoneStrokes.isNotEmpty()) {
            undoneStrokes.clear()
        }
    }

    /**
     * Joins the point to the previous one with a line when they are more than 10 px apart and a
     * previous point exists; otherwise it adds a dot. From (100, 100), a move to (106, 108) is
     * exactly 10 away and adds a dot, while (110, 110) is about 14.1 away and adds a line.
     */
    fun addStrokePoint(x: Float, y: Float) {
        val startX = lastPoint.x
        val startY = lastPoint.y

        val distance = sqrt(
            (x - startX).pow(2) + (y - startY).pow(2)
        )

        // A previous point counts only when both coordinates are positive, so a previous touch at
        // an x or y of 0 or less never starts a line.
        if (distance > 10f && startX > 0f && startY > 0f) {
            beginStroke()
            eraseCirclePaint.strokeWidth = brushRadius * 2f
            eraseStrokePaint.strokeWidth = brushRadius * 2f
            strokes.lastOrNull()?.run {
                val offsetY = y - displayBounds.top
                val offsetX = x - displayBounds.left
                val offsetStartY = startY - displayBounds.top
                val offsetStartX = startX - displayBounds.left
                paths.add(
                    LineShape(offsetStartX, offsetStartY, offsetX, offsetY)
                )
            }
        } else {
            beginStroke()

            currentStroke?.paths?.add(
                PointShape(
                    x - displayBounds.left,
                    y - displayBounds.top,
                    brushRadius
                )
            )

            strokes.lastOrNull().run {
                val shape = PointShape(
                    x - displayBounds.left,
                    y - displayBounds.top,
                    brushRadius
                )
                this?.paths?.add(shape)
            }
        }

        // Becomes the start of the next line and the cursor position that onDraw draws.
        lastPoint.set(x, y)
        // Listeners get the live stacks, not copies.
        onBrushChange?.invoke(strokes, undoneStrokes)
        invalidate()
    }

    /** Ends the stroke in progress: the next touch starts a new one. */
    fun endStroke() {
        // Resetting lastPoint hides the cursor and keeps the next touch from being joined to this
        // one by a line.
        currentStroke = null
        lastPoint.set(0f, 0f)
        invalidate()
    }

    /**
     * Returns the live stack, so changes the caller makes show up in the next draw.
     */
    fun getUndoStrokes(): Stack<BrushAction> = strokes

    /** Takes the given stroke history (undo) and undone strokes (redo) as the view's own. */
    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        strokes = undoStack
        undoneStrokes = redoStack
        // Cleared so the next point opens a new action in the given stack instead of extending one
        // from the old history.
        currentStroke = null
        onBrushChange?.invoke(strokes, undoneStrokes)
        invalidate()
    }

    fun undoStroke() {
        if (strokes.isNotEmpty()) {
            // The newest stroke moves to the redo stack, which beginStroke clears when a new
            // stroke starts.
            undoneStrokes.add(strokes.pop())
            onBrushChange?.invoke(strokes, undoneStrokes)
            invalidate()
        }
    }

    fun redoStroke() {
        if (undoneStrokes.isNotEmpty()) {
            strokes.add(undoneStrokes.pop())
            onBrushChange?.invoke(strokes, undoneStrokes)
            invalidate()
        }
    }

    /** Draws the layer (mask and strokes) as it stands and hands it, at the image's size, to [callback]. */
    fun withPendingOperations(callback: (Bitmap?) -> Unit) {
        // createBitmap rejects a zero size, hence the 1×1 minimum. Drawing runs onDraw, so the
        // layer holds the current mask and strokes before the job reads it.
        draw(Canvas(Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)))
        // With no lifecycle owner, for example before the view is attached, the callback gets null
        // at once.
        val owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(this) ?: return callback(null)
        owner.lifecycleScope.launch { app.removebg.ProcessBrushBitmapJob(this@BrushImageView, callback) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The layer is cleared every frame because all strokes are redrawn from history; without
        // this, old frames would pile up.
        layerCanvas?.run {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }

        maskBitmap?.let {
            layerCanvas?.drawBitmap(it, null, drawBounds, bitmapPaint)
        }

        strokes.forEach { stroke ->
            for (shape in stroke.paths) {
                val isLine = shape is LineShape
                val brushSize = stroke.brushSize
                val brushMode = stroke.brushMode
                if (isLine) {
                    val linePaint = if (brushMode == BrushMode.ERASE) {
                        eraseStrokePaint
                    } else {
                        brushStrokePaint
                    }

                    // The width is the stroke's own size doubled, so lines span that stroke's
                    // brush diameter whatever brushRadius is now.
                    linePaint.strokeWidth = brushSize * 2

                    layerCanvas?.drawLine(
                        (shape as LineShape).startX,
                        shape.startY,
                        shape.endX,
                        shape.endY,
                        linePaint
                    )
                } else if (shape is PointShape) {
                    val dotPaint = if (brushMode == BrushMode.ERASE) {
                        eraseCirclePaint
                    } else {
                        brushFillPaint
                    }

                    // Filled circles ignore stroke width, so a dot's size comes from the radius
                    // stored in its shape.
                    dotPaint.strokeWidth = brushSize * 2

                    layerCanvas?.drawCircle(
                        shape.startX,
                        shape.startY,
                        shape.radius,
                        dotPaint
                    )
                }
            }
        }

        // With no mask and no strokes the layer is skipped, which leaves the image fully visible.
        if (maskBitmap != null || strokes.isNotEmpty()) {
            layerBitmap?.run {
                canvas.drawBitmap(
                    this, displayBounds.left, displayBounds.top, maskPaint
                )
            }
        }

        lastPoint.run {
            // Both coordinates must be nonzero, so a touch at x 0 or y 0 also hides the cursor.
            if (x != 0f && y != 0f) {
                canvas.drawCircle(x, y, brushRadius, overlayPaint)
                canvas.drawCircle(
                    x,
                    y,
                    brushRadius,
                    outlinePaint.apply {
                        this.strokeWidth = this@BrushImageView.strokeWidth / zoomScale
                    })
            }
        }
    }
}
