/*
 * Coil's onSuccess and onError go to onResourceReady and onLoadFailed; onLoadCleared is tied to no
 * Coil callback here.
 */
package app.target

import android.graphics.drawable.Drawable
import coil.target.Target

/** An image-load target in load/clear/fail terms, on top of Coil's [Target]. */
interface ImageTarget : Target {
    fun onResourceReady(drawable: Drawable?)
    fun onLoadCleared(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)

    override fun onSuccess(result: Drawable) = onResourceReady(result)
    override fun onError(error: Drawable?) = onLoadFailed(error)
}
