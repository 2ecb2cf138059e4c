// Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package style

typealias TextAlign = androidx.compose.ui.text.style.TextAlign
