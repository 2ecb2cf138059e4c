// Stand-in for the colour-picker library's slide bar base (not served here): a horizontal bar that
// paints its gradient, moves its selector with a touch and tells its picker view.
package slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

abstract class BaseSlideBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The picker this bar belongs to (set when the picker attaches it). */
    var colorPickerView: ColorPickerView? = null

    /** The colour the bar works on (the picker's palette colour). */
    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /** Where the selector stands, 0 (left) to 1 (right). */
    var selectorPosition: Float = 1f

    val selectorSize: Int = (16 * resources.displayMetrics.density).toInt()

    val selector: View = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
            setStroke(2, Color.DKGRAY)
        }
        layoutParams = LayoutParams(selectorSize, selectorSize)
    }

    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
        addView(selector)
    }

    /** The bar's colour at the selector. */
    abstract fun getSelectorPoisition(): Int

    /** Puts the selector at its starting place. */
    abstract fun relocateSelectorX()

    /** Sets the bar's gradient on [colorPaint]. */
    abstract fun paint(colorPaint: Paint)

    override fun onDraw(canvas: Canvas) {
        paint(colorPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), colorPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (selectorPosition >= 1f) relocateSelectorX() else moveSelector()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= selectorSize) return false
        selectorPosition = ((event.x - selectorSize / 2f) / (width - selectorSize)).coerceIn(0f, 1f)
        moveSelector()
        colorPickerView?.onSlideBarMoved()
        return true
    }

    private fun moveSelector() {
        selector.x = selectorPosition * (width - selectorSize)
    }
}
