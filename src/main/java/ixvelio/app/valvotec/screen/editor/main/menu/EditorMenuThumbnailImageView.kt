/*
 * A rounded thumbnail image view for editor menu rows. It clips to 8dp corners, draws a
 * transparent-circle background behind the image and a gray 8dp-cornered stroke in front of it.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import ixvelio.app.valvotec.R
import dimens.DisplayUnits.toPixels as dp

class EditorMenuThumbnailImageView : ShapeableImageView {
    /**
     * Delegates with default style 0, so both constructors apply the same styling.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        setBackgroundResource(R.drawable.ic_transparent_circle)
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(dp(8f).toFloat())
            .build()

        foreground =
            ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
    }
}
