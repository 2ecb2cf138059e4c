// Stand-in for Compose UI's SemanticsActions as app/semantics/SemanticsConfigurer uses it: the key
// of a node's click action; merging keeps the parent's action.
package app.accessibility

import semantics.ColorPickerItemView
import semantics.SemanticsPropertyKey

object SemanticsActions {
    @JvmField
    val clickAction = SemanticsPropertyKey("clickAction", ColorPickerItemView)
}
