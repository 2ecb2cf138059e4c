// Stand-in for Compose animation-core's spring() with its default damping, stiffness and threshold,
// under a minified name (app/content/DragDeltaLambda animates a scroll with it); builds the real spec.
package tb

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

object g_2 {
    @JvmStatic
    fun J(): AnimationSpec<Float> = spring()
}
