/*
 * Handles one callback value in one of three ways chosen by kind. Kind 0 logs a cancel event and
 * closes the activity; kind 1 shows a preview bitmap sized to the screen width and sets the status
 * text; any other kind takes removal data and continues, asking for access first when the gate
 * requires it.
 */
package removebg

import android.graphics.Bitmap
import android.view.ViewGroup
import reflect.lazy.MultiLambda
import kotlin.Pair as FontPair
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import util.DensityUtils

class ResultHandler(
    val kind: Int,
    val activity: RemovingBackgroundActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            with(activity) {
                eventLogger.logEvent("REMOVE_BACKGROUND_CLICK_CANCEL")
                finish()
            }
        }
        1 -> {
            // A null value returns early; otherwise the value must be a pair of bitmap and
            // finished flag, or the cast throws.
            val (bitmap, isFinished) = p1 as FontPair<Bitmap, Boolean>? ?: return
            val isDefaultFlag = RemovingBackgroundActivity.DEFAULT_FLAG

            with(activity) {
                binding.lottieScanPreview.setImageBitmap(bitmap)

                // The preview spans the screen width minus 32 dp on each side, and its height
                // keeps the bitmap's aspect ratio; a 1000-pixel maxWidth with a 400x600 bitmap
                // gives a height of 1500.
                val maxWidth = resources.displayMetrics.widthPixels - 2 * DensityUtils.dpToPx(32.0f)
                val aspectRatio = bitmap.height.toFloat() / bitmap.width

                binding.lottieScanPreview.apply {
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        width = maxWidth
                        height = (maxWidth * aspectRatio).toInt()
                    }
                }

                if (isFinished) {
                    binding.statusText.text = getString(R.string.common_done)
                    binding.lottieScanPreview.setBackgroundResource(R.drawable.im_transparent_bg)

                } else {
                    binding.statusText.text =
                        getString(R.string.popup_loading_processing_remove_background)
                    binding.lottieScanPreview.foreground = null
                    binding.lottieScanPreview.setBackgroundResource(0)
                }
            }
        }
        else -> {
            val result = p1 as RemovingImageData? ?: return

            with(activity) {
                val gate = lazyState.value
                val callback = MultiLambda(18, this, result)
                // Access is requested first when needed, otherwise the callback runs right away
                if (gate.shouldRequestAccess()) {
                    gate.handler.value.requestAccess(this, callback)
                } else {
                    callback.invoke(true)
                }
            }
        }
    }
}
