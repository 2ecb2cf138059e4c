// Compose's FontStyle (androidx.compose.ui.text.font.FontStyle) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package font

typealias FontStyle = androidx.compose.ui.text.font.FontStyle
