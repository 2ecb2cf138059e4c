/*
 * The down event fixes the layer for the whole gesture. Later moves turn finger deltas into that
 * layer's transform, and up or cancel ends it, with onTouchStart, onTransform and onTouchEnd
 * bracketing it for the caller. Every event then also goes to the gesture detector, so taps come
 * from the same stream.
 */
package editor.layer.actions

import android.content.Context
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapperView
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The preview's touch handling over its layer container: a touch picks the topmost visible layer
 * under the finger (the background when none); taps go to [tapListener]; dragging the [selected]
 * layer moves it, two fingers scale and rotate it. A locked (disabled) layer does not move.
 */
class MultiTouchListener(
    context: Context,
    tapListener: GestureDetector.SimpleOnGestureListener,
    private val onTouchStart: (View) -> Unit,
    private val onTransform: (View) -> Unit,
    private val onTouchEnd: (View) -> Unit,
) : View.OnTouchListener {
    /**
     * Only this view moves; a touch on any other layer just reports start and end.
     */
    var selected: View? = null
    private val gestureDetector = GestureDetector(context, tapListener)
    /**
     * Set on each down and kept until the next one, so moves act on that layer even when the
     * finger leaves it.
     */
    private var touched: View? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val container = (v.parent as ViewGroup).getChildAt(0) as ViewGroup
                touched = findLayerAt(container, event.x, event.y)
                touched?.let(onTouchStart)
                lastX = event.x
                lastY = event.y
            }
            // Resetting the baselines when the second finger lands keeps the first two-finger move
            // from jumping.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // With two fingers, the finger that stays is index 1 when index 0 lifts, else
                // index 0; restarting from it avoids a jump on the next one-finger move.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> {
                val view = touched
                val layer = view as? LayerView
                if (view != null && layer != null && view == selected && view.isEnabled) {
                    val parent = layer.parentView
                    var info = layer.transformInfo
                    if (event.pointerCount >= 2) {
                        val span = span(event)
                        val angle = angle(event)
                        // E.g. fingers spreading from 100 to 150 px give 1.5, taking scale 2 to 3
                        // on both axes; the angle moving from 30 to 45 degrees adds 15 to the
                        // rotation.
                        val factor = if (lastSpan > 0f) span / lastSpan else 1f
                        info = info.copy(scaleX = info.scaleX * factor, scaleY = info.scaleY * factor, rotation = info.rotation + angle - lastAngle)
                        lastSpan = span
                        lastAngle = angle
                    } else if (parent.width > 0 && parent.height > 0) {
                        info = info.copy(
                            centerX = info.centerX + (event.x - lastX) / parent.width,
                            centerY = info.centerY + (event.y - lastY) / parent.height
                        )
                    }
                    layer.setTransform(info)
                    onTransform(view)
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched?.let(onTouchEnd)
            }
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun findLayerAt(container: ViewGroup, x: Float, y: Float): View? {
        val layers = container.children.toList()
        // Children are searched from the last, which is the one drawn on top; an empty container
        // gives null.
        return layers.reversed().firstOrNull { it.visibility == View.VISIBLE && it is LayerView && contains(it, x, y) }
            ?: layers.firstOrNull()
    }

    /** Whether the point falls inside the layer's drawn (rotated and scaled) box. */
    private fun contains(view: View, x: Float, y: Float): Boolean {
        val shown = if (view is LayerWrapperView) view.mainView else view
        val cx = shown.x + shown.width / 2f
        val cy = shown.y + shown.height / 2f
        val point = floatArrayOf(x, y)
        // Turning the point back by the view's rotation about its centre lets the check below use
        // an unrotated box, e.g. width 100 at scale 2 accepts up to 100 px either side.
        Matrix().apply { postRotate(-shown.rotation, cx, cy) }.mapPoints(point)
        return abs(point[0] - cx) <= shown.width * abs(shown.scaleX) / 2f && abs(point[1] - cy) <= shown.height * abs(shown.scaleY) / 2f
    }

    private fun span(event: MotionEvent) = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
