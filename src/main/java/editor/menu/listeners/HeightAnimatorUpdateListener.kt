/*
 * Drives a view's height from an Int ValueAnimator by writing each animated value into the view's
 * layout params.
 */
package editor.menu.listeners

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.functions.Function0

class HeightAnimatorUpdateListener(
    private val view: View,
    private val dy: Int,
    private val callback: Function0<Unit>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as Int).apply {
            view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).also {
                it.height = this
            }

            // The callback fires only on a frame whose value equals dy exactly, such as the final
            // frame of an animation that ends at dy.
            if (this == dy) {
                callback.invoke()
            }
        }
    }

}
