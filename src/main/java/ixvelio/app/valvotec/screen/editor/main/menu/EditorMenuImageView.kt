/*
 * Shows the editor menu for one image layer, built from the current EditorMenuImageItem: its
 * preview, title, a color palette for graphics only, lock and sample panels, and auto-light
 * styling. Each action button passes its clicked view and the item to the single callback, so the
 * receiver must tell actions apart by view. Color picks go through colorCallback. The view never
 * changes its own item; the owner pushes new state through setItem, which must run before any
 * click, because item is lateinit.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import coil.load
import databinding.EditorMenuImageBinding
import editormenu.BaseLayerView
import editormenu.ColorCallbacks
import editormenu.EditorMenuItem
import extensions.onClick as setOnClick
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.customview.LayerActionItemView

class EditorMenuImageView constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseLayerView(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's views to this view during
     * construction.
     */
    val binding = EditorMenuImageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The JVM name stops the generated setter from clashing with setItem(item). Assigning item
     * directly only stores it and leaves the views unchanged.
     */
    @set:JvmName("updateItem")
    lateinit var item: EditorMenuImageItem
    /**
     * The factory result is cast, so it must be a ColorEpoxyController. It is lazy because init
     * sets its callbacks and selectedItem is set later.
     */
    private val colorEpoxyController by lazy { app.editor.layer.ControllerFactory.defaultColorPalette() as ColorEpoxyController }

    override val scrollView: NestedScrollView
        get() = binding.scroller
    override val shadowView: LayerActionItemView
        get() = binding.btnShadow
    override val outlineView: LayerActionItemView
        get() = binding.btnOutline
    override val adjustView: LayerActionItemView
        get() = binding.optionAdjust
    override val optionLockView: LayerActionItemView
        get() = binding.optionLock
    override val menuItem: EditorMenuItem
        get() = item

    /**
     * Receives every action click as (clicked view, item). For the two lock buttons, that item is
     * a modified copy.
     */
    var callback: ((View, EditorMenuItem) -> Unit)? = null
    var colorCallback: ((EditorMenuItem, String?) -> Unit)? = null

    init {
        binding.btnAutoLight.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionDuplicate.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionDelete.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionTransform.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionLock.setOnClick {
            // Sends a copy with isLocked flipped, and the stored item keeps the old value. For
            // example, if item is unlocked, the callback gets isLocked = true, and the view shows
            // the lock only after setItem is called with that copy.
            callback?.invoke(it, item.copy(isLocked = !item.isLocked))
        }
        binding.btnShadow.setOnClick {
            callback?.invoke(it, item)
        }
        binding.btnOutline.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionAdjust.setOnClick {
            callback?.invoke(it, item)
        }
        binding.btnReplace.setOnClick {
            callback?.invoke(it, item)
        }
        binding.btnReset.setOnClick {
            callback?.invoke(it, item)
        }
        binding.btnSampleReplace.setOnClick {
            callback?.invoke(it, item)
        }
        binding.optionSampleDelete.setOnClick {
            callback?.invoke(it, item)
        }

        // The unlock button in the lock panel does the same flip as optionLock.
        binding.llUnlock.llLockBtnUnlock.setOnClick {
            callback?.invoke(it, item.copy(isLocked = !item.isLocked))
        }

        with(binding.rvColor) {
            setItemSpacingDp(8)
            setController(colorEpoxyController)
        }

        // The lambda reads item when a color is picked, so it reports the item from the latest
        // setItem, not the one present at init.
        colorEpoxyController.callbacks =
            ColorCallbacks(
                { color: String? -> colorCallback?.invoke(item, color) },
                this
            )

    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.setOnClick { listener.onClick(it) }
    }

    /**
     * Three visibility rules follow from isSample and isLocked. A locked item shows only the
     * unlock panel. An unlocked sample shows the sample panel with the scroller hidden. Any other
     * item shows the scroller.
     */
    fun setItem(item: EditorMenuImageItem) {
        this.item = item
        binding.preview.load(item.uri)
        binding.title.text = item.title
        binding.rvColor.isVisible = this.item.isGraphic
        colorEpoxyController.selectedItem = this.item.color
        updateShadow()
        updateOutline()
        binding.llUnlock.root.isVisible = item.isLocked
        binding.llSample.isVisible = item.isSample && !item.isLocked
        binding.scroller.isVisible = !(item.isSample || item.isLocked)
        val isAutoLightOn = item.isAutoLightOn
        // Auto-light on uses purple_400 with the active highlight background; off uses dark with
        // the plain highlight background.
        val color = if (isAutoLightOn) {
            ContextCompat.getColor(getContext(), R.color.purple_400)
        } else {
            ContextCompat.getColor(getContext(), R.color.dark)
        }
        binding.btnAutoLight.apply {
            imageView.setColorFilter(color)
            textView.setTextColor(color)
            if (isAutoLightOn) {
                setBackgroundResource(R.drawable.ripple_layer_action_view_highlight_actived)
            } else {
                setBackgroundResource(R.drawable.ripple_layer_action_view_highlight)
            }
        }
    }
}
