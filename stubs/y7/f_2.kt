// Stand-in for the minified static holding Image's default alignment (ModuleKey.kt): Alignment.Center.
package y7

object f_2 {
  @JvmField val f: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
}
