// Stand-ins for Compose ui's modifier locals under their minified names (ModuleKey.kt): a
// ProvidableModifierLocal (i_2, made from its default factory) and a Modifier.Element (c_2).
package k1

typealias i_2 = androidx.compose.ui.modifier.ProvidableModifierLocal<Any?>
typealias c_2 = androidx.compose.ui.Modifier.Element
