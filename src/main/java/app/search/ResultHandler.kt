/*
 * Receives the results of the two activities in the image flow, with kind choosing the stage. Kind
 * 0 takes the picked image's URI and hands it to the background removal activity, and drops the
 * pending template when nothing was picked. Any other kind reads the processed image from the
 * "data" extra and opens the pending template with new concepts built from it. The fragment's
 * pendingTemplate is the state both stages share: it is set before the picker starts and cleared
 * at the end.
 */
package app.search

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.search.SearchFragment

class ResultHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        handleResult(result)
    }

    fun handleResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // A picked image is sent through background removal first
                val data = result.data?.data
                if (data != null) {
                    val intent = Intent(fragment.requireContext(), RemovingBackgroundActivity::class.java)
                    intent.data = data
                    fragment.removeBackgroundLauncher.launch(intent)
                } else {
                    fragment.pendingTemplate = null
                }
            }
            else -> {
                // When no image data comes back, the pending template is left in place rather than
                // cleared.
                val imageData = result.data?.getParcelableExtra<RemovingImageData>("data")
                if (imageData != null) {
                    val template = fragment.pendingTemplate
                    if (template != null) {
                        // Layers come from the processed image combined with the template; the
                        // template is only opened when one was pending.
                        // (f0_2.a's copy, which runs under Robolectric: cutout.CutoutPlacement.)
                        val layers = cutout.CutoutPlacement.a(imageData, template)
                        fragment.openTemplate(fragment.pendingTemplate!!.copy(concepts = layers))
                    }
                    fragment.pendingTemplate = null
                }
            }
        }
    }
}
