/*
 * Routes the background confirm sheet's clicks and its preview image loading through one callback
 * type, choosing the action by kind. Kind 0 closes the sheet. Any other kind in onClick posts a
 * positive result to the parent fragment manager and then closes. In invoke, kinds 0 and 1 are
 * treated as view clicks, and every other kind treats its argument as a Uri to load into the
 * preview.
 */
package app.dialog

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.valvotec.R

class BackgroundConfirmClickHandler(val fragment: BackgroundConfirmDialogFragment, val kind: Int) :
    Function1<Any, Unit> {

    fun onClick(view: View) {
        when (kind) {
            0 -> { // Close button
                fragment.dismiss()
            }
            else -> { // Try it now button
                // The result is set before dismiss, so a listener on the parent fragment manager
                // under SIGN_BACKGROUND_CONFIRM_REQUEST receives a bundle with data=true.
                fragment.parentFragmentManager.setFragmentResult(
                    BackgroundConfirmDialogFragment.SIGN_BACKGROUND_CONFIRM_REQUEST,
                    bundleOf("data" to true),
                )
                fragment.dismiss()
            }
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            else -> { // Show the template image in the preview
                // Kinds other than 0 and 1 expect a Uri here, and a different argument type throws
                // ClassCastException.
                val uri = p1 as Uri
                val imBg = fragment.binding.imBg as ShapeableImageView
                val imageLoader = imBg.context.imageLoader
                val request = ImageRequest.Builder(imBg.context)
                request.data(uri)
                request.target(imBg)
                request.placeholder(R.drawable.ic_image_place_holder)
                imageLoader.enqueue(request.build())
            }
        }
    }
}
