/*
 * Keeps the preview card's measured size even in both dimensions, deriving the height from
 * aspectRatio, and passes the result to CardView as upper bounds.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ixvelio.app.valvotec.data.template.AspectRatio

class EditorPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {
    /**
     * Read only when a measured dimension is odd, so it must be assigned before such a measure
     * pass.
     */
    lateinit var aspectRatio: AspectRatio

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Shrink to the nearest even width whose matching height is even as well
        if (width % 2 != 0 || height % 2 != 0) {
            val minValue = width - 100
            // Scans even widths just below the given one; for a 9:16 ratio and width 1081, v =
            // 1080 gives height 1920, which is taken. With no match, both sizes stay as given.
            for (v in (minValue until width).reversed()) {
                if (v % 2 == 0) {
                    val newValue = (v.toFloat() * aspectRatio.height / aspectRatio.width).toInt()
                    if (newValue % 2 == 0) {
                        width = v
                        height = newValue
                        break
                    }
                }
            }
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }
}
