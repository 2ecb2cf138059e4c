// Stand-in for the minified static holding Composer.Empty, the slot value remember compares with
// (ModuleKey.kt): the real marker.
package c8

object o_2 {
  @JvmField val c: Any = androidx.compose.runtime.Composer.Empty
}
