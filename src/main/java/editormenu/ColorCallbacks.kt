package editormenu

/**
 * A layer menu's colour row: a chosen colour goes to [onColor] (with the panel's layer first when
 * it takes two values).
 */
class ColorCallbacks(private val onColor: Function<*>, private val view: BaseLayerView? = null) {
    @Suppress("UNCHECKED_CAST")
    fun onColorSelected(color: String) {
        when (onColor) {
            is Function2<*, *, *> -> (onColor as (Any?, Any?) -> Any?)(view?.menuItem, color)
            is Function1<*, *> -> (onColor as (Any?) -> Any?)(color)
        }
    }

    /** The picker tile: the full colour picker comes with the text area. */
    fun onPickerClicked() {
    }
}
