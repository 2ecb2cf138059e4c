// Compose's Modifier (androidx.compose.ui.Modifier) under the name the copied text lambdas (app/semantics/*)
// import; points at the real type.
package ui

typealias ModifierElement = androidx.compose.ui.Modifier
