/*
 * Shows the editor's layers in a stacked container and overlays a selection bounder, an object
 * menu and alignment guides on top of them. Touches on a separate touch view go to a
 * MultiTouchListener, whose start, transform and end callbacks share local state created in init.
 * A gesture snapshots the layer's transform at start, hides the menu and redraws the bounder while
 * moving, and at the end reports start and end transforms through onTransformListener. Callers add
 * or update layers from menu items, select them by id, and push transforms back with
 * setLayerTransform, which re-places the menu and bounder for a selected layer.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import binding.EditorPreviewBinding
import kotlinx.coroutines.launch
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapper
import layer.wrapper.LayerWrapperView
import app.editor.layer2.ImageLayerView
import app.editor.layer2.TextLayerView
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerLayout
import editor.layer.actions.LayerMenuClickHandler
import editor.layer.actions.MultiTouchListener
import editor.layer.actions.TapGestureListener
import util.DensityUtils.dpToPx
import utils.viewScope
import viewutil.center
import extensions.onClick as clicks
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorPreviewView
constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(
    context,
    attrs,
    0
) {
    companion object {

        const val DEFAULT_ID: Int = 0

    }

    val binding: EditorPreviewBinding

    val backgroundId: Int
        get() {
            return binding.layerContainer.backgroundView.id
        }

    // Called with the layer id and the transforms from gesture start and end, at most once per
    // gesture and only when the end state differs from the last one reported.
    var onTransformListener: ((Int, LayerTransformInfo, LayerTransformInfo) -> Unit)? = null

    var onSingTapListener: ((View, Boolean) -> Unit)? = null

    var onDoubleTapListener: ((View) -> Unit)? = null

    // The !! throws if the background view is neither a LayerView nor a LayerWrapper.
    val backgroundTransformInfo: LayerTransformInfo
        get() = getLayerTransformInfo(binding.layerContainer.backgroundView.id)!!

    val layerContainerView: LayerLayout
        get() = binding.layerContainer

    private val bounderView: View
        get() = binding.viewBounder

    private val objectMenuView: View
        get() = binding.menuContainer

    // Assigned in init before resetSelection, which reads its selected property.
    private lateinit var multiTouchListener: MultiTouchListener

    var editCallback: ((View) -> Unit)? = null

    var deleteCallback: ((Int) -> Unit)? = null

    var moreCallback: ((View, Int) -> Unit)? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.editor_preview_view, this)
        binding = EditorPreviewBinding.bind(this)

        // Touch state shared by the gesture callbacks below
        var startTransformInfo: LayerTransformInfo? = null
        // Stops a gesture whose end state equals the previous report from firing
        // onTransformListener again.
        var lastReportedTransformInfo: LayerTransformInfo? = null
        var touchedView: View? = null
        var touchedLayerId: Int? = null
        var isTransforming = false

        val onTouchStart = { view: View ->
            touchedLayerId = view.id
            startTransformInfo = getLayerTransformInfo(view.id)
            touchedView = view
        }

        // Reports only if the transform callback ran during this gesture, then re-places the menu
        // over a still-selected layer and clears all per-gesture state so the next touch starts
        // fresh.
        val onTouchEnd = { _: View ->
            val layerId = touchedLayerId
            val startInfo = startTransformInfo
            if (isTransforming && layerId != null && startInfo != null) {
                val endInfo = getLayerTransformInfo(layerId)
                if (endInfo != null && endInfo != lastReportedTransformInfo) {
                    lastReportedTransformInfo = endInfo
                    onTransformListener?.invoke(layerId, startInfo, endInfo)
                }
            }
            touchedView?.let { if (it.isSelected) positionObjectMenu(it) }
            isTransforming = false
            touchedView = null
            touchedLayerId = null
            startTransformInfo = null
        }

        // The lambda after onTouchStart runs during a transform: it flags the gesture as a
        // transform, hides the menu while the layer moves and keeps the bounder on it.
        // TapGestureListener receives the currently touched view through a lambda.
        multiTouchListener = MultiTouchListener(
            this.context,
            TapGestureListener(this) { touchedView },
            onTouchStart,
            { view: View ->
                isTransforming = true
                objectMenuView.isInvisible = true
                updateBounder(view)
            },
            onTouchEnd
        )
        binding.touchView.setOnTouchListener(multiTouchListener)

        // Starts with nothing selected and the menu, bounder and guides hidden; this needs
        // multiTouchListener already assigned.
        resetSelection()
    }

    // The background item reuses the container's existing background view; image and text items
    // each get a new full-size view added on top, whose id is the item's layerId so later lookups
    // by id find it. Other item types are ignored.
    fun addLayer(layerItem: EditorMenuItem) {
        val layerContainer = binding.layerContainer
        when (layerItem) {
            is EditorMenuBackgroundItem -> {
                layerContainer.backgroundView.setData(layerItem)
            }

            is EditorMenuImageItem -> {
                val imageLayerView = ImageLayerView(layerContainer.context)
                layerContainer.addView(imageLayerView)
                imageLayerView.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    id = layerItem.layerId
                    setData(layerItem)
                }
            }

            is EditorMenuTextItem -> {
                val textLayerView = TextLayerView(layerContainer.context)
                layerContainer.addView(textLayerView)
                textLayerView.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    id = layerItem.layerId
                    setData(layerItem)
                }
            }
        }
    }

    fun resetSelection() {
        binding.layerContainer.apply {
            forEach { it.isSelected = false }
        }
        multiTouchListener.selected = null
        hideMenuAndBounder()
        hideGuides()
    }

    // Looks the layer up by layerId; if no matching view exists, the update is dropped.
    fun updateLayer(newItem: EditorMenuItem) {
        when (newItem) {
            is EditorMenuBackgroundItem -> {
                binding.layerContainer.backgroundView.setData(newItem)
            }

            is EditorMenuImageItem -> {
                val imageLayerView =
                    binding.layerContainer.findViewById<View>(newItem.layerId) as? ImageLayerView

                imageLayerView?.setData(newItem)
            }

            is EditorMenuTextItem -> {
                val textLayerView =
                    binding.layerContainer.findViewById<TextLayerView>(newItem.layerId)
                textLayerView?.setData(newItem)
            }
        }
    }

    fun setLayerTransform(layerId: Int, transformInfo: LayerTransformInfo) {
        val layerView = binding.layerContainer.findViewById<View>(layerId) as? LayerView
        layerView?.setTransform(transformInfo)
        // The follow-up runs in a coroutine on the view's scope and looks the layer up again, so a
        // view removed in between is skipped; menu and bounder move only for a selected layer.
        viewScope(this).launch {
            val view = layerContainerView.findViewById<View>(layerId) ?: return@launch
            if (view.isSelected) {
                positionObjectMenu(view)
                updateBounder(view)
            }
        }
    }

    public override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Keep the bounder and menu on the selected layer after a resize
        viewScope(this).launch {
            val selectedView =
                layerContainerView.children.firstOrNull { it.isSelected } ?: return@launch
            // Each overlay is refreshed only if it is currently shown, so a hidden menu or bounder
            // stays hidden.
            if (bounderView.isVisible) updateBounder(selectedView)
            if (objectMenuView.isVisible) positionObjectMenu(selectedView)
        }
    }

    // Tries LayerView first, then LayerWrapper; returns null when the id is missing or the view is
    // neither.
    fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? {
        val layerView = binding.layerContainer.findViewById<View>(layerId)
        return (layerView as? LayerView)?.transformInfo ?: (layerView as? LayerWrapper)?.transformInfo
    }

    fun selectLayer(layerId: Int) {
        val layer = binding.layerContainer.findViewById<View?>(layerId) ?: return
        layer.isSelected = true
        multiTouchListener.selected = layer
        positionObjectMenu(layer)
        updateBounder(layer)
    }

    fun updateBounder(view: View) {
        // For a wrapper, the inner mainView is measured instead of the wrapper itself.
        val selectedView = if (view is LayerWrapperView) view.mainView else view
        val padding = dpToPx(8f).toFloat()
        // Scaled size plus padding, with mirrored scales counted by magnitude: a 100×50 view at
        // scaleX 2, scaleY −1.5 and 16 px padding gives 216×91.
        val w = selectedView.width * abs(selectedView.scaleX) + padding
        val h = selectedView.height * abs(selectedView.scaleY) + padding

        val bounderView = bounderView

        bounderView.layoutParams = bounderView.layoutParams.apply {
            width = w.toInt()
            height = h.toInt()
        }

        val center = selectedView.center

        bounderView.rotation = selectedView.rotation
        // Centred on the layer and given its rotation, so the frame turns with it.
        bounderView.x = center.x - w / 2f
        bounderView.y = center.y - h / 2f

        bounderView.visibility = View.VISIBLE

        // Resize handles appear only for text layers, and a disabled layer gets the gray frame
        // instead of purple.
        binding.bounder.showResizeHandles = view is TextLayerView

        updateBoundaryColor(!view.isEnabled)
    }

    fun updateBoundaryColor(isBlock: Boolean) {
        binding.bounder.apply {
            setColor(
                ContextCompat.getColor(
                    this@EditorPreviewView.context,
                    if (isBlock) R.color.gray else R.color.purple_400
                )
            )
            invalidate()
        }
    }

    fun positionObjectMenu(view: View) {
        val selectedView = if (view is LayerWrapperView) view.mainView else view
        // The background and disabled layers get no menu; the else branch removes it with isGone.
        if (view != binding.layerContainer.backgroundView && view.isEnabled) {
            val objectMenuView = objectMenuView

            val matrix = Matrix()

            val center = selectedView.center
            val (centerX, centerY) = center

            val w = selectedView.width * abs(selectedView.scaleX)
            val h = selectedView.height * abs(selectedView.scaleY)

            val left = centerX - w / 2f
            val top = centerY - h / 2f
            val right = left + w
            val bottom = top + h
            val pts =
                floatArrayOf(
                    left, top, right, top, right, bottom, left, bottom
                )

            val angle = selectedView.rotation
            // Rotating the four corners about the centre finds the layer's highest on-screen
            // point, so the menu clears a tilted layer too.
            matrix.postRotate(angle, centerX, centerY)

            matrix.mapPoints(pts)

            // Odd indices hold the y coordinates of the mapped corners.
            val minY = pts.filterIndexed { index, _ -> index % 2 != 0 }.min()

            val maxX = width - objectMenuView.width - 12f
            val preferredX = centerX - objectMenuView.width / 2f
            val preferredY = minY - objectMenuView.height - 30f

            // Centred above the top by 30 px and kept 12 px inside the left, right and top edges;
            // the left limit wins if the view is too narrow. For width 1080, a 200 px menu and
            // centerX 1000, x becomes min(868, 900) = 868.
            val point = PointF(
                max(min(maxX, preferredX), 12f),
                max(12f, preferredY)
            )

            objectMenuView.apply {
                x = point.x
                y = point.y
                visibility = View.VISIBLE
            }

            binding.menuEdit.isVisible = view is TextLayerView

            // Handlers are rebound on each call so the buttons act on the view just positioned;
            // the codes 0, 1 and 2 tell them apart.
            binding.menuDelete.clicks(LayerMenuClickHandler(this, view, 0))

            binding.menuMore.clicks(LayerMenuClickHandler(this, view, 1))

            binding.menuEdit.clicks(LayerMenuClickHandler(this, view, 2))
        } else {
            objectMenuView.isGone = true
        }
    }

    fun hideGuides() {
        binding.apply {
            horizontalStartGuide.isInvisible = true
            horizontalGuide.isInvisible = true
            horizontalEndGuide.isInvisible = true

            verticalTopGuide.isInvisible = true
            verticalGuide.isInvisible = true
            verticalBottomGuide.isInvisible = true

            rotationGuide.isInvisible = true
        }
    }

    fun hideMenuAndBounder() {
        // The menu only turns invisible and keeps its measured size, which positionObjectMenu
        // reads; the bounder is removed from layout.
        objectMenuView.isInvisible = true
        bounderView.isGone = true
    }

}
