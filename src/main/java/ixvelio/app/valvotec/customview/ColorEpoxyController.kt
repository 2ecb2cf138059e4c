/*
 * Builds an Epoxy list of an optional colour-picker item followed by one item per colour string.
 * Setting any property requests a model rebuild. Tapping a colour assigns selectedItem, which
 * triggers a rebuild that marks the new selection, and then reports the colour to the callbacks.
 */
package ixvelio.app.valvotec.customview

import com.airbnb.epoxy.EpoxyController
import editormenu.ColorCallbacks
import kotlin.properties.Delegates

class ColorEpoxyController : EpoxyController() {

    /**
     * Each observable property requests a rebuild on every assignment, even when the value is
     * unchanged.
     */
    var selectedItem: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: ColorCallbacks? by Delegates.observable<ColorCallbacks?>(null) { _, _, _ -> requestModelBuild() }
    var colors: List<String> by Delegates.observable<List<String>>(emptyList()) { _, _, _ -> requestModelBuild() }
    var iconSizeDp: Float by Delegates.observable(32f) { _, _, _ -> requestModelBuild() }
    var enablePicker: Boolean by Delegates.observable(true) { _, _, _ -> requestModelBuild() }

    private fun colorPickerView() {
        add(
            ColorPickItemModel_()
                .id("color_picker_item")
                .iconSizeDp(iconSizeDp)
                .clickListener { _, _, _, _ ->
                    callbacks?.onPickerClicked()
                }
        )
    }

    private fun colorViews() {
        if (colors.isEmpty()) {
            return
        }
        // Each colour string doubles as its model id, so the list should not repeat a colour.
        colors.forEach { color_ ->
            add(
                ColorItemModel_()
                    .id(color_)
                    .itemSelected(color_ == selectedItem)
                    .color(color_)
                    .iconSizeDp(iconSizeDp)
                    .clickListener { _, _, _, _ ->
                        selectedItem = color_
                        callbacks?.onColorSelected(color_)
                    }
            )
        }
    }

    /**
     * When enabled, the picker is added first so it leads the list; an empty colour list leaves at
     * most the picker.
     */
    override fun buildModels() {
        if (enablePicker) {
            colorPickerView()
        }
        colorViews()
    }

}
