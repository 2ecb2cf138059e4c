// Compose runtime's State under its minified name (app/content/ResumableAction passes one on); points at
// the real interface.
package g0

typealias m2_2 = androidx.compose.runtime.State<*>
