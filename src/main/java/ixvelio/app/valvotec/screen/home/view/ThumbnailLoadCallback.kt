/*
 * Ends a Coil thumbnail request for a RecentTemplateItemView: either outcome hides the progress
 * view, and a failed one also shows the placeholder image. One instance per outcome is passed to
 * Coil's listener.
 */
package ixvelio.app.valvotec.screen.home.view

import androidx.core.view.isVisible

import coil.request.ImageRequest
import coil.request.ImageResult

import ixvelio.app.valvotec.R

// kind 0 handles a failed load, any other kind a successful one
class ThumbnailLoadCallback(
    private val owner: RecentTemplateItemView,
    private val kind: Int
) : (ImageRequest, ImageResult) -> Unit {
    /**
     * Taking ImageResult lets this fit both the error and the success listener slots.
     */
    override fun invoke(
        request: ImageRequest,
        result: ImageResult
    ) {
        when (kind) {
            0 -> owner.binding.apply {
                viewThumbnail.setImageResource(R.drawable.ic_image_place_holder)
                progress.isVisible = false
            }
            else -> owner.binding.apply {
                progress.isVisible = false
            }
        }
    }
}
