/*
 * Hosts the editor's layer views above a required background view and flattens them into bitmaps.
 * Each render method makes a fresh transparent ARGB_8888 bitmap, wraps it in a Canvas and has the
 * chosen children draw in child order, so later children land on top. captureBitmap stacks the
 * output of renderLayers over the background's own drawing. renderLayer and renderViews choose
 * their own size and child filter.
 */
package ixvelio.app.valvotec.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import binding.SingleViewBinding
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapperView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import am.ViewFinder as ViewLookup

open class LayerLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: SingleViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_layer_layout_view, this)
        // The background is checked before the binding exists, so a wrong layout fails here with
        // its resource name, and backgroundView's non-null assertion relies on this check.
        if (ViewLookup.findChildViewById(R.id.preview_background, this) == null) {
            val resourceName = resources.getResourceName(R.id.preview_background)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = SingleViewBinding(this)
    }

    val backgroundView: LayerBackgroundView
        get() = findViewById<LayerBackgroundView>(R.id.preview_background)!!

    /**
     * Draws only the first LayerView child whose inner view id equals layerId, hidden or not; with
     * no match the returned bitmap stays fully transparent. Width and height must be positive or
     * createBitmap throws.
     */
    suspend fun renderLayer(layerId: Int, aspectRatio: AspectRatio): Bitmap {
        val bitmap = Bitmap.createBitmap(
            aspectRatio.width,
            aspectRatio.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val viewList = children.filterIsInstance<LayerView>()
        viewList.firstOrNull {
            it.view.id == layerId
        }?.drawLayer(canvas)
        return bitmap
    }

    suspend fun renderLayers(aspectRatio: AspectRatio): Bitmap {
        val bitmap = Bitmap.createBitmap(
            aspectRatio.width,
            aspectRatio.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Hidden children and children that are not LayerWrapperView are skipped.
        val viewList = children.filter { it.isVisible }.filterIsInstance<LayerWrapperView>()
        viewList.forEach {
            it.renderTo(canvas)
        }
        return bitmap
    }

    /** The template at the aspect ratio's size: the background's colour or image, then the visible layers. */
    suspend fun captureBitmap(aspectRatio: AspectRatio): Bitmap {
        val layers = renderLayers(aspectRatio)
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (backgroundView.isVisible) backgroundView.drawContent(canvas)
        canvas.drawBitmap(layers, 0f, 0f, null)
        // The temporary layer bitmap is freed only after it has been drawn, and the returned
        // bitmap is left for the caller to free.
        layers.recycle()
        return bitmap
    }

    /**
     * Sized from the view's current on-screen width and height, not an aspect ratio, so this needs
     * a laid-out view, since 0 by 0 makes createBitmap throw. Every LayerView child except the
     * background is drawn, hidden ones included.
     */
    suspend fun renderViews(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val viewList = children.filter { it != backgroundView }.filterIsInstance<LayerView>()
        viewList.forEach {
            it.drawLayer(canvas)
        }
        return bitmap
    }
}
