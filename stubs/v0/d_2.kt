// Compose ui-geometry's Rect under its minified name (app/content/DispatchLambda); points at the real
// class.
package v0

typealias d_2 = androidx.compose.ui.geometry.Rect
