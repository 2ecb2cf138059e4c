/*
 * Edits the outline of one editor menu item with a size slider, a blur slider, a color palette and
 * an on/off switch. setItem must be called first, because it fills the lateinit inputItem and
 * either loads the item's outline into the controls or seeds a starting outline. Each user move of
 * a slider, each color pick and each reset press is rebuilt into an outline by applyControls and
 * passed to updateOutline. updateOutline stores the outline in currentOutline and reports it
 * through callback only on a real change, and the done button hands back a copy of inputItem
 * carrying the chosen outline.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.OutlineBinding
import editormenu.ColorCallbacks
import editormenu.EditorMenuItem
import extensions.onClick as bindClick
import viewext.isNoOutline as isNone
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import util.clamp
import layercopy.copyWith as copy
import extensions.toColorHex
import kotlin.math.min

class EditorSubMenuOutlineView : ConstraintLayout {

    val binding = OutlineBinding.inflate(LayoutInflater.from(context), this)
    private val colorEpoxyController by lazy { app.editor.layer.ControllerFactory.highlightColorPalette() as ColorEpoxyController }

    /**
     * Template copied by applyControls and the outline the switch restores; within this class it
     * is only read.
     */
    private var baseOutline: LayerOutline = LayerOutline.Default
    /**
     * Outline now applied; it stays None until setItem or a control sets it.
     */
    private var currentOutline: LayerOutline = LayerOutline.None
    /**
     * Reads and writes currentOutline directly, so assigning here neither moves the controls nor
     * fires callback.
     */
    var selectedOutline: LayerOutline
        get() = currentOutline
        set(value) { currentOutline = value }
    lateinit var inputItem: EditorMenuItem

    /**
     * Receives inputItem as it was stored by setItem, not a copy holding the new outline, together
     * with that outline.
     */
    var callback: ((EditorMenuItem, LayerOutline) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.viewTop.title.text = context.getString(R.string.edit_layer_add_outline_title)

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)

        colorEpoxyController.callbacks = ColorCallbacks({ item: String -> applyControls() })

        binding.viewTop.btnReset.bindClick {
            applyControls()
        }

        // The fromUser check ignores values set in code, such as updateControls moving the
        // sliders, so loading an item does not echo back through callback.
        binding.sliderSize.addOnChangeListener { _, _, fromUser ->
            if (fromUser.not()) {
                return@addOnChangeListener
            }

            applyControls()
        }

        binding.sliderBlur.addOnChangeListener { _, _, fromUser ->
            if (fromUser.not()) {
                return@addOnChangeListener
            }

            applyControls()
        }

        binding.viewTop.switchOnOff.bindClick {
            // Turning on restores baseOutline, not the outline held before turning off, so earlier
            // slider and color edits are not brought back.
            updateOutline(if (currentOutline.isNone()) baseOutline else LayerOutline.None)
        }
    }

    /**
     * Used when the item has no outline: builds a starting outline, shows it on the controls, then
     * applies it so callback hears of it if it differs from the outline held.
     */
    private fun setDefaultItemIfInputNone(item: EditorMenuItem) {
        // The text size is truncated before dividing: 30.5 gives 30 / 3 = 10, capped to 8, while
        // 12 gives 4.
        val outline = if (item is EditorMenuTextItem) {
            // outline size follows the text size, at most 8
            LayerOutline.Default.copy(size = min(8, item.textItem.textSize.toInt() / 3))
        } else {
            LayerOutline.Default
        }

        this.inputItem = item.copy(outline = outline)

        updateControls(outline)
        updateOutline(outline)
    }

    private fun setItemNormal(item: EditorMenuItem) {
        this.inputItem = item

        // Assigned directly rather than through updateOutline, so loading an existing outline
        // fires no callback.
        currentOutline = item.outline

        updateControls(currentOutline)
    }

    fun applyControls() {
        binding.viewTop.switchOnOff.isChecked = true

        // Palette entries are hex strings parsed with Color.parseColor; with nothing selected the
        // base color is kept.
        val selectedColor = colorEpoxyController.selectedItem?.let { Color.parseColor(it) } ?: baseOutline.color
        // Slider values are truncated to whole numbers, so 4.9 becomes 4.
        val size = binding.sliderSize.value.toInt()
        val blur = binding.sliderBlur.value.toInt()

        updateOutline(baseOutline.copy(size = size, blur = blur, color = selectedColor))
    }

    fun updateOutline(outline: LayerOutline) {
        val lastWasNone = currentOutline.isNone()
        // Two outlines that both test as None never count as a change, even if they are not equal,
        // so switching off an outline that is already off stays silent.
        val updated = lastWasNone && outline.isNone()
        val isChanged = currentOutline != outline && !updated

        currentOutline = outline

        if (isChanged) {
            callback?.invoke(inputItem, outline)
        }
    }

    fun updateControls(outline: LayerOutline) {
        binding.viewTop.switchOnOff.isChecked = !outline.isNone()

        with(binding) {
            // Values are held within the sliders' 0..100 range, so a blur of 150 shows as 100.
            sliderBlur.value = outline.blur.clamp(0F, 100F)

            sliderSize.value = outline.size.clamp(0F, 100F)
        }

        // With a None outline the palette keeps its previous selection.
        if (!outline.isNone()) {
            colorEpoxyController.selectedItem = outline.color.toColorHex()
        }
    }

    fun setDoneClickListener(listener: (EditorMenuItem) -> Unit) {
        binding.viewTop.btnDone.bindClick {
            // A None current outline falls back to baseOutline, then to LayerOutline.Default, so
            // done returns None only if all three test as None.
            val item = inputItem
                .copy(outline = currentOutline.takeIf { !it.isNone() }
                    ?: baseOutline
                        .takeIf { !it.isNone() }
                    ?: LayerOutline.Default
                )
            listener(item)
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        // Items that already carry an outline are loaded as they are; the rest get a starting
        // outline.
        if (!menuItem.outline.isNone()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }
}
