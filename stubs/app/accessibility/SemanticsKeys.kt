// Stand-in for Compose UI's SemanticsProperties as app/semantics/SemanticsConfigurer uses it: the
// key of a node's destination marker; merging keeps the parent's value.
package app.accessibility

import semantics.ColorPickerItemView
import semantics.SemanticsPropertyKey

object SemanticsKeys {
    @JvmField
    val destination = SemanticsPropertyKey("destination", ColorPickerItemView)
}
