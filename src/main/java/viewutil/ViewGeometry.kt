package viewutil

import android.graphics.PointF
import android.view.View

/** The view's centre in its parent's coordinates (position plus half its size). */
val View.center: PointF
    get() = PointF(x + width / 2f, y + height / 2f)
