/*
 * Places a layer view from a transform given in parent fractions and reads the live transform
 * back. setTransform stores the info in initialInfo, applies rotation and scale, then centres the
 * view. applyPosition and syncCenter convert between pixel positions and fractions, and placeAt
 * redoes the centring once sizes are known. Implementations supply the pixel setters, the
 * initialInfo storage and drawContent; the defaults all share initialInfo.
 */
package layer.wrapper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/**
 * A view drawn in the editor preview at a template transform: rotation, scale and a centre given
 * as fractions of its parent ([LayerTransformInfo.centerX] 0.5 is the middle). [initialInfo] holds
 * the transform last set; the default members place the view from it and read it back.
 */
interface LayerWrapper {
    val view: View
    var initialInfo: LayerTransformInfo
    val parentView: View

    /** The live rotation and scale, and the centre of the view as fractions of its parent. */
    val transformInfo: LayerTransformInfo
        get() {
            val parent = parentView
            // Before the parent is laid out its width is 0, so the stored centre is returned
            // instead of dividing by zero. For example, x 100 with width 200 in a 1000-wide parent
            // gives 0.2.
            val centerX = if (parent.width == 0) initialInfo.centerX else (view.x + view.width / 2f) / parent.width
            val centerY = if (parent.height == 0) initialInfo.centerY else (view.y + view.height / 2f) / parent.height
            // view.x includes translationX. Rotation and scale are read straight from the view.
            return LayerTransformInfo(view.rotation, view.scaleX, view.scaleY, centerX, centerY)
        }

    fun setTransform(info: LayerTransformInfo) {
        // Stored first, so the placeAt below and any later placement read the new centre.
        initialInfo = info
        applyRotation(info.rotation)
        applyScaleX(info.scaleX)
        applyScaleY(info.scaleY)
        // The placement right after this uses the current sizes, which may be 0 or out of date
        // until the requested layout runs. placeAt returns early only when the parent has no size.
        view.requestLayout()
        placeAt(view.width, view.height, parentView.width, parentView.height)
    }

    fun applyX(x: Float)
    fun applyY(y: Float)
    fun applyRotation(rotation: Float)
    fun applyScaleX(scaleX: Float)
    fun applyScaleY(scaleY: Float)

    /** Moves the view so its centre sits at the given parent fractions; a null keeps that axis. */
    fun applyPosition(x: Float?, y: Float?) {
        val parent = parentView
        // Subtracts half the view's size so the centre, not the edge, lands on the fraction. For
        // example, 0.5 in a 1000-wide parent with a 200-wide view gives x 400.
        if (x != null) applyX(x * parent.width - view.width / 2f)
        if (y != null) applyY(y * parent.height - view.height / 2f)
    }

    /** Keeps [initialInfo]'s centre in step with a view moved to x and/or y (pixels). */
    fun syncCenter(x: Float? = null, y: Float? = null) {
        val parent = parentView
        // A zero-sized parent axis leaves that part of the stored centre unchanged.
        if (x != null && parent.width != 0) initialInfo = initialInfo.copy(centerX = (x + view.width / 2f) / parent.width)
        if (y != null && parent.height != 0) initialInfo = initialInfo.copy(centerY = (y + view.height / 2f) / parent.height)
    }

    /** After layout: puts a view of the given size at [initialInfo]'s centre in a parent of the given size. */
    fun placeAt(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        if (parentWidth == 0 || parentHeight == 0) return
        val info = initialInfo
        applyX(info.centerX * parentWidth - width / 2f)
        applyY(info.centerY * parentHeight - height / 2f)
        initialInfo = info
    }

    suspend fun drawContent(canvas: Canvas)

    /** The view as drawn, rotated with it when [enableRotate]; null before layout. */
    fun captureBitmap(enableRotate: Boolean): Bitmap? {
        val v = view
        // Returns null before layout, because a bitmap cannot have a zero size.
        if (v.width == 0 || v.height == 0) return null
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Rotates about the view's centre. The bitmap keeps the unrotated size, so corners turned
        // past its edges are cut off.
        if (enableRotate) canvas.rotate(v.rotation, v.width / 2f, v.height / 2f)
        // draw renders the view's own content; the view's translation and scale are not applied
        // here.
        v.draw(canvas)
        return bitmap
    }
}
