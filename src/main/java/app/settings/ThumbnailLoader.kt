/*
 * Both helpers are @JvmStatic, so Java callers reach them as static methods, and both write
 * straight into the view they are given.
 */
package app.settings

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.load
import colors.ColorUtils

/** Shows a layer row's thumbnail and a text row's font in the editor's layer list. */
object ThumbnailLoader {
    /** The background's image when it has one, else its fill colour. */
    @JvmStatic
    fun loadThumbnail(view: ImageView, color: String?, uri: Uri?) {
        // A non-null uri wins even when a colour is given; Coil loads it asynchronously, while the
        // colour is set at once.
        if (uri != null) view.load(uri) else view.setImageDrawable(ColorDrawable(ColorUtils.parseColor(color)))
    }

    /** The font resource [font] in [style] (Typeface.BOLD, ITALIC, ...). */
    @JvmStatic
    fun TextView.applyFont(font: Int, style: Int) {
        typeface = Typeface.create(ResourcesCompat.getFont(context, font), style)
    }
}
