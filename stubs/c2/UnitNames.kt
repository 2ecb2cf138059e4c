// Stand-ins for Compose ui-unit's Density (b_2), LayoutDirection (i_2) and Velocity's companion (l_2.c)
// under their minified names (ModuleKey.kt): the real ones.
package c2

typealias b_2 = androidx.compose.ui.unit.Density
typealias i_2 = androidx.compose.ui.unit.LayoutDirection

object l_2 {
  @JvmField val c: Any = androidx.compose.ui.unit.Velocity.Companion
}
