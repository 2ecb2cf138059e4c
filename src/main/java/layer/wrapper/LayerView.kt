/*
 * Sets out what the editor needs from a preview layer: per-axis moves and scales, rotation,
 * shadow, outline and filter effects, a bitmap capture and a suspending render onto a canvas.
 * drawLayer defaults to renderTo, so an implementation only has to supply renderTo.
 */
package layer.wrapper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** A layer of the editor preview (image or text): its transform, effects and drawing. */
interface LayerView {
    val view: View
    val parentView: View
    val transformInfo: LayerTransformInfo

    /**
     * setTransform replaces the whole transform at once, while the move, scale and rotate calls
     * each change one value.
     */
    fun setTransform(info: LayerTransformInfo)
    fun moveViewY(value: Float)
    fun moveViewX(value: Float)
    fun scaleViewX(value: Float)
    fun scaleViewY(value: Float)
    fun rotateView(value: Float)
    fun setShadow(newShadow: LayerShadow)
    fun setOutline(newOutline: LayerOutline)
    fun setFilter(filters: List<LayerAdjust>)
    /**
     * includeShadow decides whether the shadow is part of the captured bitmap.
     */
    fun captureBitmap(includeShadow: Boolean): Bitmap?
    suspend fun renderTo(canvas: Canvas)

    /** Draws the layer onto a canvas (LayerLayout's renders). */
    suspend fun drawLayer(canvas: Canvas) = renderTo(canvas)
}
