// Compose runtime's ControlledComposition under its minified names (app/content/DispatchLambda
// records the modified values as writes on it); points at the real interface. Its minified
// recordWriteOf (v) is in app/content/DispatchMembers.kt.
package g0

typealias i0_2 = androidx.compose.runtime.ControlledComposition
typealias e0_2 = androidx.compose.runtime.ControlledComposition
