// Stand-in for material3's Shapes constructor in its compiled form (small, medium, large and a
// defaults mask) under its minified name; builds the real Shapes.
package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Ignores defaults; masked shapes would take Shapes' defaults.
 */
class j_2(small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape, defaults: Int) {
    val shapes = Shapes(small = small, medium = medium, large = large)
}
