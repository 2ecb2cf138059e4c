/*
 * Draws another view's content inside a rounded-rectangle clip, so that the focus point sits at
 * the view's centre, and transforms it through a caller-set matrix. While active, it overlays a
 * translucent circle of the given radius with a white outline. Callers set sourceView, focusX,
 * focusY, circleRadius and active, then invalidate.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import ixvelio.app.valvotec.R

class MagnifierView(context: Context, key: AttributeSet?) : View(context, key) {

    /**
     * Rebuilt in onSizeChanged to match the current bounds with the dimension-based corner radius.
     */
    val path = Path()
    val cornerRadius: Float

    /**
     * Mutable and public; draw installs it on the canvas before drawing the source, so its scale
     * sets the magnification.
     */
    @JvmField
    val matrix = Matrix()
    val strokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    val fillPaint = Paint().apply {
        color = Color.parseColor("#66FFFFFF")
        strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    var sourceView: View? = null
    var focusY: Float = 0.toFloat()
    var focusX: Float = 0.toFloat()
    var circleRadius: Float = 0f
    var active: Boolean = false

    init {
        cornerRadius = resources.getDimensionPixelSize(R.dimen.magnifier_radius_2dp).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        path.rewind()
        path.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    /**
     * Order matters: save, then clip, then this view's own content, then the source drawn under
     * the matrix. With a 200x200 view and focus (50,80), translate(50,20) moves that point to
     * (100,100) before the matrix applies.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        val currentX = width / 2f
        val currentY = height / 2f

        sourceView?.also {
            canvas.setMatrix(matrix)
            canvas.translate(currentX - focusX, currentY - focusY)
            it.draw(canvas)
        }
        // Restoring drops the clip and the matrix, so the circles below are drawn in plain canvas
        // coordinates.
        canvas.restore()
        if (active && sourceView != null) {
            val radius = circleRadius
            // The circle centre is half the smaller canvas side on both axes; a 300x200 canvas
            // gives (100,100). Fill is drawn before stroke so the outline stays on top.
            val x = Integer.min(canvas.width, canvas.height).toFloat() / 2
            val y = x
            val touchPoint = PointF(x, y)
            canvas.drawCircle(touchPoint.x, touchPoint.y, radius, fillPaint)
            canvas.drawCircle(touchPoint.x, touchPoint.y, radius, strokePaint)
        }
    }

}
