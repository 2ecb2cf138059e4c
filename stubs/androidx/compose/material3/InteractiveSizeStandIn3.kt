// Stand-in for Compose material3's minimum interactive size pieces (newer than the pinned material3
// 1.0.0) that app/content/ComposableFactory calls: the enforcement local is material3's own
// LocalMinimumTouchTargetEnforcement; size and modifier are the material stand-in's.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

val LocalMinimumInteractiveComponentEnforcement = LocalMinimumTouchTargetEnforcement

val minimumInteractiveComponentSize = androidx.compose.material.minimumInteractiveComponentSize

typealias MinimumInteractiveComponentSizeModifier = androidx.compose.material.MinimumInteractiveComponentSizeModifier
