/*
 * Edits the shadow of one editor menu item with four preset buttons, intensity, blur, distance and
 * direction sliders, a color palette and an on/off switch. setItem must run first to fill the
 * lateinit inputItem. Presets go through applyShadow, which first moves the controls to the preset
 * and then records it. Slider moves, color picks and reset presses go through applyControls, which
 * builds a shadow from baseShadow and the control values. Both paths end in updateCurrentShadow,
 * which stores currentShadow and calls callback only on a real change; the done button returns
 * inputItem carrying that shadow.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ShadowBinding
import editormenu.ColorCallbacks
import editormenu.EditorMenuItem
import extensions.onClick as bindClick
import activityext.isNoShadow as isNone
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import util.clamp
import layercopy.copyWith as copy
import extensions.toColorHex

class EditorSubMenuShadowView : ConstraintLayout {
    val binding = ShadowBinding.inflate(LayoutInflater.from(context), this)
    private val colorEpoxyController by lazy { app.editor.layer.ControllerFactory.accentColorPalette() as ColorEpoxyController }

    /**
     * Template copied by applyControls and the shadow the switch restores; within this class it is
     * only read.
     */
    private var baseShadow: LayerShadow = LayerShadow.BelowRight
    private var currentShadow: LayerShadow = LayerShadow.None
    /**
     * Reads and writes currentShadow directly, without moving the controls or firing callback.
     */
    var selectedShadow: LayerShadow
        get() = currentShadow
        set(value) { currentShadow = value }
    lateinit var inputItem: EditorMenuItem

    var callback: ((EditorMenuItem, LayerShadow) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.viewTop.title.text = context.getString(R.string.edit_layer_add_shadow_title)

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)

        colorEpoxyController.callbacks = ColorCallbacks({ item: String -> applyControls() })

        with(binding) {
            // Each preset replaces the slider values and icon selection with the preset's own
            // through applyShadow.
            icShadowBelow.bindClick { applyShadow(LayerShadow.Below) }
            icShadowRight.bindClick { applyShadow(LayerShadow.Right) }
            icShadowBelowRight.bindClick { applyShadow(LayerShadow.BelowRight) }
            icShadowBelowLeft.bindClick { applyShadow(LayerShadow.BelowLeft) }
        }

        binding.viewTop.btnReset.bindClick {
            applyControls()
        }

        // The fromUser check ignores values set in code by updateControls, so loading or choosing
        // a preset does not rebuild the shadow from the sliders.
        binding.sliderIntensity.addOnChangeListener { _, _, fromUser ->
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

        binding.sliderDistance.addOnChangeListener { _, _, fromUser ->
            if (fromUser.not()) {
                return@addOnChangeListener
            }

            applyControls()
        }

        // The direction slider reports through its changeListeners list rather than
        // addOnChangeListener; the same fromUser rule applies.
        binding.sliderDirection.changeListeners.add { _, _, fromUser ->
            if (fromUser.not()) {
                return@add
            }

            applyControls()
        }

        binding.viewTop.switchOnOff.bindClick {
            // Compares by equality with LayerShadow.None rather than isNone; turning on restores
            // baseShadow, not the last edited shadow.
            updateCurrentShadow(if (currentShadow == LayerShadow.None) baseShadow else LayerShadow.None)
        }
    }

    /**
     * Used when the item has no shadow: text items get BelowRight with distance 10, and other
     * items get plain BelowRight. The result is then shown and applied, firing callback if it
     * differs from the shadow held.
     */
    private fun setDefaultItemIfInputNone(item: EditorMenuItem) {
        val shadow = if (item is EditorMenuTextItem) {
            LayerShadow.BelowRight.copy(distance = 10F)
        } else {
            LayerShadow.BelowRight
        }

        this.inputItem = item.copy(shadow = shadow)

        applyShadow(this.inputItem.shadow)
    }

    private fun setItemNormal(item: EditorMenuItem) {
        this.inputItem = item

        // Assigned directly rather than through updateCurrentShadow, so loading an existing shadow
        // fires no callback.
        currentShadow = item.shadow

        updateControls(item.shadow)
    }

    fun applyShadow(shadow: LayerShadow) {
        // Controls are set from code first, which the fromUser guards ignore, and only then is the
        // shadow recorded and reported.
        updateControls(shadow)
        updateCurrentShadow(shadow)
    }

    fun applyControls() {
        binding.viewTop.switchOnOff.isChecked = true

        val intensity = binding.sliderIntensity.value.toInt()
        val blur = binding.sliderBlur.value.toInt()
        // Palette entries are hex strings parsed with Color.parseColor; with nothing selected the
        // base color is kept.
        val selectedColor = colorEpoxyController.selectedItem?.let { Color.parseColor(it) } ?: baseShadow.color

        // Intensity and blur are truncated to integers, while distance and direction keep the
        // sliders' float values.
        updateCurrentShadow(
            baseShadow.copy(
                intensity = intensity,
                blur = blur,
                color = selectedColor,
                distance = binding.sliderDistance.value,
                direction = binding.sliderDirection.value
            )
        )
    }

    fun applyControlsOr(others: () -> Unit) {
        // When the shadow is off, any edit applies the controls and turns it on; otherwise the
        // caller's alternative runs instead.
        if (currentShadow.isNone()) {
            applyControls()
            return
        }

        others()
    }

    fun updateCurrentShadow(shadow: LayerShadow) {
        // Two shadows that both test as None never count as a change, even if they are not equal.
        val updated = currentShadow.isNone() && shadow.isNone()
        val isChanged = (currentShadow != shadow) && !updated

        currentShadow = shadow

        if (isChanged) {
            // Passes inputItem as stored by setItem, not a copy holding the new shadow.
            callback?.invoke(inputItem, currentShadow)
        }
    }

    fun updateControls(shadow: LayerShadow) {
        with(binding) {
            viewTop.switchOnOff.isChecked = !shadow.isNone()

            // Only the icon whose id matches the shadow's id is selected.
            icShadowBelow.isSelected = shadow.id == LayerShadow.Below.id
            icShadowRight.isSelected = shadow.id == LayerShadow.Right.id
            icShadowBelowRight.isSelected = shadow.id == LayerShadow.BelowRight.id
            icShadowBelowLeft.isSelected = shadow.id == LayerShadow.BelowLeft.id

            sliderBlur.value = shadow.blur.clamp(0F, 100F)
            sliderIntensity.value = shadow.intensity.clamp(0F, 100F)
            // Distance is truncated before clamping, so 10.7 shows as 10; direction uses a
            // -100..100 range, so -150 shows as -100.
            sliderDistance.value = shadow.distance.toInt().clamp(0F, 100F)
            sliderDirection.value = shadow.direction.toInt().clamp(-100F, 100F)
        }

        // With a None shadow the palette keeps its previous selection.
        if (!shadow.isNone()) {
            colorEpoxyController.selectedItem = shadow.color.toColorHex()
        }
    }

    fun setDoneClickListener(listener: (EditorMenuItem) -> Unit) {
        binding.viewTop.btnDone.bindClick {
            // A None current shadow is replaced by baseShadow.
            listener(inputItem.copy(shadow = currentShadow.takeIf { !it.isNone() } ?: baseShadow))
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        // Items that already carry a shadow are loaded as they are; the rest get a starting
        // shadow.
        if (!menuItem.shadow.isNone()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }
}
