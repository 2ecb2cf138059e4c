// Compose ui-graphics' Canvas under its minified name (app/content/DispatchLambda); points at the real
// interface.
package w0

typealias o_2 = androidx.compose.ui.graphics.Canvas
