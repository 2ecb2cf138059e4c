// Stand-in for the colour-picker library's checkerboard tile (not served here): grey and white
// squares drawn behind a see-through colour.
package slider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CheckerboardDrawable(private val tileSize: Int = 12) : Drawable() {
    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        val b = bounds
        var y = b.top
        while (y < b.bottom) {
            var x = b.left
            while (x < b.right) {
                paint.color = if (((x - b.left) / tileSize + (y - b.top) / tileSize) % 2 == 0) Color.WHITE else Color.LTGRAY
                canvas.drawRect(x.toFloat(), y.toFloat(), (x + tileSize).toFloat(), (y + tileSize).toFloat(), paint)
                x += tileSize
            }
            y += tileSize
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
