/*
 * Dispatches chosen colours by the callback's arity; the picker path needs the panel view to reach
 * its hosting activity.
 */
package editormenu

import androidx.appcompat.app.AppCompatActivity
import app.valvotec.editor.EditorSupport

/**
 * A layer menu's colour row: a chosen colour goes to [onColor] (with the panel's layer first when
 * it takes two values).
 */
class ColorCallbacks(private val onColor: Function<*>, private val view: BaseLayerView? = null) {
    @Suppress("UNCHECKED_CAST")
    fun onColorSelected(color: String) {
        // A two-argument callback gets the layer (null without a panel) and the colour; a callback
        // of any other arity is ignored.
        when (onColor) {
            is Function2<*, *, *> -> (onColor as (Any?, Any?) -> Any?)(view?.menuItem, color)
            is Function1<*, *> -> (onColor as (Any?) -> Any?)(color)
        }
    }

    /** The picker tile opens the colour picker (EditorSupport.showColorPicker); its "color_picker" result is the chosen colour. */
    fun onPickerClicked() {
        val activity = view?.context as? AppCompatActivity ?: return
        EditorSupport.showColorPicker(activity.supportFragmentManager, activity) { color: Any? -> onColorSelected(color as String) }
    }
}
