/*
 * Acts as a zero-argument factory whose result depends on kind. Kinds 0 and 1 both return
 * FileUtils.getDirectory(context). Kind 2 builds a LayerBackgroundView, and every other kind
 * builds an AppCompatImageView. Callers receive Any and must cast according to the kind they
 * passed.
 */
package app.valvotec.loader

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import files.FileUtils
import kotlin.jvm.internal.Lambda
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerBackgroundView

class ViewOrFileFactory(
    val context: Context,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> FileUtils.getDirectory(context)
            1 -> FileUtils.getDirectory(context)
            2 -> {
                val view = LayerBackgroundView(context)
                // generateViewId gives each new view an id that does not clash with resource ids.
                view.id = View.generateViewId()
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL | CENTER_HORIZONTAL).
                params.gravity = 17
                view.setLayoutParams(params)
                view
            }
            else -> {
                val view = AppCompatImageView(context)
                view.id = View.generateViewId()
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // This matches kind 2, so either view fills and centers in a FrameLayout parent.
                params.gravity = 17
                view.setLayoutParams(params)
                view
            }
        }
    }
}
