/*
 * Implements Coil's Target so loadBitmapFromUri's suspended coroutine resumes on each outcome:
 * onError resumes it with null, onSuccess with a bitmap copy, and onStart does nothing. Both mode
 * branches behave alike.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target as ImageTarget
import kotlinx.coroutines.CancellableContinuation

// Hands the loaded drawable back to a waiting coroutine as a bitmap, or null when loading fails.
class DrawableBitmapTarget(
    val failureContinuation: CancellableContinuation<Bitmap?>,
    val successContinuation: CancellableContinuation<Bitmap?>,
    val mode: Int
) : ImageTarget {
    override fun onError(drawable: Drawable?) {
        when (mode) {
            // Failure resumes with a null value rather than an exception, so the waiting caller
            // gets null back.
            0 -> failureContinuation.resumeWith(Result.success(null))
            else -> failureContinuation.resumeWith(Result.success(null))
        }
    }

    override fun onStart(drawable: Drawable?) {}

    override fun onSuccess(drawable: Drawable) {
        when (mode) {
            0 -> {
                // Assumes the drawable is a BitmapDrawable, and any other type throws a
                // ClassCastException.
                val bitmap = (drawable as BitmapDrawable).bitmap
                // copy makes a new, immutable ARGB_8888 bitmap, so the caller's bitmap is separate
                // from the one the loader holds.
                successContinuation.resumeWith(Result.success(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
            }
            else -> {
                val bitmap = (drawable as BitmapDrawable).bitmap
                successContinuation.resumeWith(Result.success(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
            }
        }
    }
}
