// Compose runtime's SnapshotMutableState under its minified name (app/content/ResumableAction passes
// one on); points at the real interface.
package p0

typealias r_2 = androidx.compose.runtime.snapshots.SnapshotMutableState<*>
