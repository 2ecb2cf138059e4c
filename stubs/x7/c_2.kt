// Stand-in for the minified static holding Image's default content scale (ModuleKey.kt): ContentScale.Fit.
package x7

object c_2 {
  @JvmField val b: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
