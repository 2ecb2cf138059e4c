/*
 * A text-layer editing panel that inflates its layout, gives its action buttons to the base layer
 * view through overridden properties, and forwards every tap to one callback together with the
 * current item. setItem fills in the title, the font preview, the palette selection and the lock
 * state. It must run before any button is tapped, because the click handlers read the lateinit
 * item. The palette controller is created lazily and reports color picks through colorCallback.
 * Lock and unlock taps send a copy of the item with isLocked flipped, and leave the held item
 * unchanged.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import binding.EditorMenuTextBinding
import editormenu.BaseLayerView
import editormenu.ColorCallbacks
import editormenu.EditorMenuItem
import app.settings.ThumbnailLoader.applyFont
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.customview.LayerActionItemView
import extensions.toColorHex as toColorItem
import extensions.onClick

class EditorMenuTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    BaseLayerView(context, attrs) {


    val binding: EditorMenuTextBinding

    override val adjustView: LayerActionItemView
        get() = binding.optionAdjust

    override val optionLockView: LayerActionItemView
        get() = binding.optionLock

    override val shadowView: LayerActionItemView
        get() = binding.btnShadow

    override val outlineView: LayerActionItemView
        get() = binding.btnOutline

    override val scrollView: NestedScrollView
        get() = binding.scroller

    override val menuItem: EditorMenuItem
        get() = item

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.onClick { listener.onClick(it) }
    }

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        binding.title.text = item.title
        binding.preview.applyFont(item.textItem.font, item.textItem.textStyle)
        // White text would be invisible on the preview, so it is shown in light gray
        val textColor =
            if (item.textItem.textColor != Color.WHITE) item.textItem.textColor else Color.LTGRAY
        binding.preview.setTextColor(textColor)

        // Selects the palette entry for the real text color, not the light gray that the preview
        // may show.
        colorEpoxyController.selectedItem = item.textItem.textColor.toColorItem()
        refreshPreviewSize()
        refreshControls()
        // A locked item swaps the scrollable options for the unlock bar, so only one of the two is
        // visible at a time.
        binding.llUnlock.root.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        binding.scroller.visibility = if (item.isLocked) View.GONE else View.VISIBLE
    }

    /**
     * Renaming the setter avoids a JVM signature clash with the setItem function above. Reading
     * the property before it is first set throws.
     */
    @set:JvmName("updateItem")
    lateinit var item: EditorMenuTextItem


    private val colorEpoxyController by lazy { app.editor.layer.ControllerFactory.alternateColorPalette() as ColorEpoxyController }

    var callback: ((view: View, item: EditorMenuItem) -> Unit)? = null
    var colorCallback: ((view: Any?, colorItem: Any?) -> Unit)? = null

    init {
        inflate(context, R.layout.editor_menu_text, this)
        binding = EditorMenuTextBinding.bind(this)
        // Each handler reads item when it is tapped, not when it is registered, so it sends
        // whichever item was set last.
        binding.optionEditText.onClick { callback?.invoke(it, item) }
        binding.optionStyle.onClick { callback?.invoke(it, item) }
        binding.optionAlignment.onClick { callback?.invoke(it, item) }
        binding.optionTransform.onClick { callback?.invoke(it, item) }
        binding.optionDuplicate.onClick { callback?.invoke(it, item) }
        binding.optionDelete.onClick { callback?.invoke(it, item) }
        binding.btnShadow.onClick { callback?.invoke(it, item) }
        binding.optionAdjust.onClick { callback?.invoke(it, item) }
        binding.btnOutline.onClick { callback?.invoke(it, item) }
        // The flipped copy is only offered to the callback. The view shows the new lock state only
        // after setItem is called with an item.
        binding.optionLock.onClick { callback?.invoke(it, item.copy(isLocked = !item.isLocked)) }
        binding.btnReset.onClick { callback?.invoke(it, item) }
        binding.llUnlock.llLockBtnUnlock.onClick { callback?.invoke(it, item.copy(isLocked = !item.isLocked)) }

        binding.rvColor.apply {
            setItemSpacingDp(8)
            setController(colorEpoxyController)
        }
        // Adapts the palette's selection events to colorCallback, which is read at call time, so
        // it can be assigned after init.
        val onColorSelected = { view: Any?, colorItem: Any? ->
            colorCallback?.invoke(view, colorItem)
        }
        colorEpoxyController.callbacks = ColorCallbacks(onColorSelected, this)
    }
}
