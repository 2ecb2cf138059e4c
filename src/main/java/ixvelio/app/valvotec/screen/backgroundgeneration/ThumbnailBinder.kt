/*
 * Acts as a callback bound to one item view and an index. Index 0 loads the given Uri into the
 * holder's end icon through Coil, showing a placeholder until the load finishes. Every other index
 * passes the argument, as a View, to the holder's click listener. An argument of the wrong type
 * for its index makes the cast throw.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.net.Uri
import android.view.View
import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import ixvelio.app.valvotec.R

class ThumbnailBinder(
    private val holder: GenerateBackgroundItemView,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                val imageUri = argument as Uri?
                val imageView: ImageView = holder.binding.endIcon as ImageView
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(imageUri)
                    .target(imageView)
                    .placeholder(R.drawable.ic_image_place_holder)
                imageLoader.enqueue(request.build())
            }

            else -> {
                val view = argument as View
                holder.clickListener?.onClick(view)
            }
        }
    }
}
