// Compose's TextDecoration (androidx.compose.ui.text.style.TextDecoration) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package style

typealias TextDecoration = androidx.compose.ui.text.style.TextDecoration
