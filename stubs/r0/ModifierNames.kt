// Stand-ins for Compose ui's Modifier (l_2), its empty companion (i_2.a) and Alignment (c_2) under
// their minified names (ModuleKey.kt): the real ones.
package r0

typealias l_2 = androidx.compose.ui.Modifier
typealias c_2 = androidx.compose.ui.Alignment

object i_2 {
  @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
