// Compose UI's SubcomposeMeasureScope under the name the copied composable lambdas (app/semantics/*)
// import; points at the real interface.
package layout

typealias SubcomposeMeasureScope = androidx.compose.ui.layout.SubcomposeMeasureScope
