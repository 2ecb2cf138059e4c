// Compose's FontFamily (androidx.compose.ui.text.font.FontFamily) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package font

typealias FontFamily = androidx.compose.ui.text.font.FontFamily
