// Compose material's DrawerValue under its minified name (app/content/DispatchLambda); points at the
// real enum.
package d0

typealias a0_2 = androidx.compose.material.DrawerValue
