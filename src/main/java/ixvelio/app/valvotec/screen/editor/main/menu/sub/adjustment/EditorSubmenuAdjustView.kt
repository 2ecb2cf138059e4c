/*
 * Shows a list of adjustment items above a slider that edits the value of the selected item.
 * Forced slider changes write into that item and send a preview with every item's name and value,
 * while a touch on the slider sends a committed onAdjust. setItem must run before any listener
 * call, because originMenuItem is lateinit. It resets all items to their defaults and then applies
 * the menu item's stored adjusts. The on/off switch either saves the current values and reports an
 * empty list, or restores the saved values.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.SliderPanelBinding
import extensions.onClick as setOnClick
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.slider.SnapSlider
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig as FilterItem

class EditorSubmenuAdjustView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField val binding: SliderPanelBinding
    private val controller: AdjustMenuEpoxyController

    private var adjustListener: AdjustListener? = null
    lateinit var originMenuItem: EditorMenuItem
    /**
     * Filled when the switch turns off and reapplied when it turns back on; it stays empty until
     * the first switch-off.
     */
    private var savedAdjusts: List<LayerAdjust> = emptyList()

    init {
        binding = SliderPanelBinding.inflate(LayoutInflater.from(context), this)

        binding.content.title.text = context.getString(R.string.common_adjust)
        controller = AdjustMenuEpoxyController(context)
        // Picking a row rebinds the slider to that item's range and value.
        controller.callbacks = { item -> bindSlider(item) }
        binding.menu.setController(controller)
        binding.menu.setItemSpacingDp(8)

        binding.image.also { slider ->
            slider.changeListeners.add { sr, value, forceApply -> onSliderChanged(sr, value, forceApply) }
            slider.touchListeners.add { notifyAdjustChanged() }
        }

        binding.content.btnReset.setOnClick { setItem(originMenuItem) }
        binding.content.switchOnOff.setOnClick {
            if (binding.content.switchOnOff.isChecked) {
                restoreSavedAdjusts()
            } else {
                clearAdjusts()
            }
        }
    }

    private fun getCurrentAdjustState(): List<LayerAdjust> {
        return controller.items
            .map { LayerAdjust(it.name, it.value) }
    }

    fun onSliderChanged(sr: SnapSlider, value: Float, forceApply: Boolean) {
        // Non-forced changes are dropped here, so only forced ones update the selected item and
        // send a preview.
        if (!forceApply) return    // Only handle force apply
        controller.selectedItem?.setValue(value)

        adjustListener?.onAdjustPreview(originMenuItem, getCurrentAdjustState())
    }

    fun clearAdjusts() {
        // The values are saved before the empty list is reported, so the layer loses its
        // adjustments while this view keeps them for restoring.
        savedAdjusts = getCurrentAdjustState()
        adjustListener?.onAdjust(originMenuItem, listOf())
    }

    fun restoreSavedAdjusts() {
        binding.content.switchOnOff.isChecked = true
        setAdjusts(savedAdjusts)
        notifyAdjustChanged()
    }

    private fun setAdjusts(list: List<LayerAdjust>?) {
        val configs = controller.items
        list?.forEach { adjust ->
            val cfg = configs.find { it.name == adjust.id }
            cfg?.setValue(adjust.value)
        }
    }

    fun setAdjustListener(l: AdjustListener?) {
        this.adjustListener = l
    }

    fun setDoneClickListener(callback: (EditorMenuItem) -> Unit) {
        binding.content.btnDone.setOnClick {
            callback(originMenuItem)
        }
    }

    fun setItem(item: EditorMenuItem) {
        this.originMenuItem = item

        binding.content.switchOnOff.isChecked = true

        controller.items.forEach {
            it.setValue(it.defaultValue)
        }
        setItemSelected(controller.items.first())

        // A null or empty adjusts list becomes null, which setAdjusts treats as nothing to apply,
        // so the defaults stay in place.
        item.adjusts.takeIf { !it.isNullOrEmpty() }.let(::setAdjusts)
        // Reselecting the first item rebinds the slider so it shows the value just applied rather
        // than the default.
        setItemSelected(controller.items.first())
    }

    private fun setItemSelected(item: FilterItem) {
        controller.selectedItem = item
        bindSlider(item)
    }

    fun notifyAdjustChanged() {
        adjustListener?.onAdjust(originMenuItem, getCurrentAdjustState())
    }

    fun bindSlider(config: FilterItem) {
        val cfg = config

        binding.image.setValueFrom(-100f)
        // The value is truncated to a whole number and then clamped to the item's range; for
        // example, 12.7 becomes 12, and with a range of 0..10 it becomes 10.
        binding.image.setValue(cfg.value.toInt().toFloat().coerceIn(cfg.minValue, cfg.maxValue))
        binding.image.initialValue = cfg.baseValue
        binding.image.setValueFrom(cfg.minValue)
        binding.image.setValueTo(cfg.maxValue)
    }
}
