// Stand-in for the delegated-property table of Compose UI's semantics properties
// ($$delegatedProperties) as app/semantics/SemanticsConfigurer indexes it: the property a key is set
// through. Only index 3, the destination, which the configurer reads, is filled.
package app.accessibility

import kotlin.reflect.KProperty

object SemanticsDelegates {
    @JvmField
    val properties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(4).also { it[3] = SemanticsKeys::destination }
}
