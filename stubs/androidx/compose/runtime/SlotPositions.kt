// Stand-in for Compose runtime's positionToParentOf (newer than the pinned runtime 1.3.1), as
// app/content/ComposableFactory calls it: closes groups until index lies in the writer's current
// parent, moving the applier up out of each node group it leaves.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.runtime

fun positionToParentOf(slots: SlotWriter, applier: Applier<Any?>, index: Int) {
    while (!slots.indexInParent(index)) {
        slots.skipToGroupEnd()
        if (slots.isNode(slots.parent)) applier.up()
        slots.endGroup()
    }
}
