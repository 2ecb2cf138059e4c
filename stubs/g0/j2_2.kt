// Compose runtime's SnapshotMutationPolicy under its minified name (j2_2; points at the real
// interface), and the three policies Compose provides, under theirs: neverEqualPolicy (d1_2),
// structuralEqualityPolicy (p2_2), referentialEqualityPolicy (x1_2); each a holds the runtime's own
// policy object (app/editor/ui/EditorThumbnailAction tells a custom policy from these).
package g0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.structuralEqualityPolicy

typealias j2_2 = SnapshotMutationPolicy<Any?>

object d1_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

object p2_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object x1_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = referentialEqualityPolicy()
}
