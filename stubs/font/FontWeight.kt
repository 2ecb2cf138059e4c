// Compose's FontWeight (androidx.compose.ui.text.font.FontWeight) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
