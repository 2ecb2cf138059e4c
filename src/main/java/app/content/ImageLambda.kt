/*
 * Holds every argument of an image call and replays it through ImageComposable.image when invoked
 * with a composer, so the same call can run again with the same values.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.ImageComposable

/**
 * Consolidated Kotlin lambda class.
 * Represents a lambda closure capturing context.
 */
class ImageLambda(
    val painter: Painter,
    val contentDescription: String?,
    val modifier: Modifier,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    /**
     * The flags sent to image come from the captured changedFlags, with bit 1 set and passed
     * through updateChangedFlags, together with the captured defaultFlags. The changed argument is
     * not used for them.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ImageComposable.image(
            painter,
            contentDescription,
            modifier,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            composer as Composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
        return Unit
    }
}
