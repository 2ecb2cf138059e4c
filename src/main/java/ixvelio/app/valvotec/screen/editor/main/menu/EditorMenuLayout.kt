/*
 * A ConstraintLayout that lets the user resize a bottom menu by dragging from its top strip,
 * between heights fixed as fractions of the screen height. ACTION_DOWN records where the touch
 * started and whether it was near the top. ACTION_MOVE marks a drag once the finger passes a
 * threshold, then resizes the layout live within the collapsed and expanded bounds. ACTION_UP
 * snaps the layout to the expanded or collapsed height with an animation. The shared animateHeight
 * helper drives layoutParams.height frame by frame, and callback hears about each height change
 * before it is applied.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.min
import dimens.DisplayUnits.toPixels as dpToPx

class EditorMenuLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {


    /**
     * Heights come from the system display metrics, so on a 2400 px tall screen they are 800, 1200
     * and 1400 px.
     */
    val collapsedHeight = Resources.getSystem().displayMetrics.heightPixels * 4 / 12
    val midHeight = Resources.getSystem().displayMetrics.heightPixels * 6 / 12
    val expandedHeight = Resources.getSystem().displayMetrics.heightPixels * 7 / 12



    /**
     * Set on ACTION_DOWN and read by canResize for the rest of the gesture; together with dragged
     * it gates every resize.
     */
    private var startedNearTop = false
    private var dragged = false
    private var touchStartY = 0.0f


    /**
     * Invoked with (current height, target height) just before the height changes, both for live
     * drags and for the snap on release.
     */
    var callback: ((Int, Int) -> Unit)? = null

    companion object {

        /**
         * Starts from the view's current height and calls callback on the update whose value
         * equals toHeight; a 400 px change lasts 400 ms.
         */
        fun animateHeight(view: View, toHeight: Int, callback: () -> Unit) {
            val fromHeight = view.height
            val animator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    view.layoutParams = view.layoutParams.apply { height = value }
                    if (value == toHeight) {
                        callback()
                    }
                }
            }
            // One millisecond per pixel of height change
            animator.duration = abs(toHeight - fromHeight).toLong()
            animator.start()
        }
    }

    /**
     * dy is positive when the finger moved up. Returns true only for a gesture that began near the
     * top and passed the drag threshold, and only while the height can still grow (upward) or
     * shrink (downward).
     */
    private fun canResize(dy: Float): Boolean {
        return when {
            startedNearTop && dragged -> {
                when {
                    dy == 0.0f -> false
                    dy > 0 -> this.height < expandedHeight

                    dy < 0 -> this.height > collapsedHeight
                    else -> true
                }
            }

            else -> false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {


        // ev.action is compared unmasked, so pointer actions of other fingers fall through to
        // super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                val y = ev.y
                // Only touches that start near the top of the menu can resize it
                startedNearTop =
                    y <= dpToPx(80F)
                dragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = touchStartY - ev.y
                if (!dragged) {
                    // Once the finger has moved more than 29 px from the down point, dragged stays
                    // true until the next ACTION_DOWN.
                    dragged = abs(dy) > 29F
                }
                if (canResize(dy)) {
                    // Example with a 2400 px screen: height 1380 and dy 50 give min(1400, 1430) =
                    // 1400; the lower clamp keeps the height at least 800.
                    val newHeight = min(expandedHeight, this.height + dy.toInt()).coerceAtLeast(collapsedHeight)
                    callback?.invoke(this.height, newHeight)
                    this.layoutParams =
                        (this.layoutParams as ViewGroup.LayoutParams).apply {
                            height = newHeight
                        }
                }
            }

            MotionEvent.ACTION_UP -> {
                val dy = touchStartY - ev.y
                if (canResize(dy)) {
                    val hangHeight = collapsedHeight
                    val hangMid = midHeight
                    val hangMax = expandedHeight
                    // Snap to the expanded or collapsed height depending on drag direction and distance
                    val nextHang = when {
                        dy > 8 -> hangMax

                        dy > 0 && this.height >= hangMid -> hangMax
                        dy < 0 && dy >= -8 && this.height > hangMid -> hangMax


                        else -> hangHeight
                    }
                    if (nextHang != this.height) {
                        callback?.invoke(this.height, nextHang)

                        animateHeight(this, nextHang) {}
                        // Returning true intercepts the release, so children do not receive it.
                        return true
                    }

                }
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }



    /**
     * Overwritten by setHeightToMiddle with the height it had before animating.
     */
    var savedHeight = midHeight



    fun setHeightToMiddle(callback: () -> Unit) {
        this.savedHeight = this.height
        // Half of this view's resources display height, which differs from the property midHeight
        // based on system metrics.
        val midHeight = resources.displayMetrics.heightPixels / 2
        animateHeight(
            this, midHeight, callback
        )
    }


}
