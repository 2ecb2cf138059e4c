// Compose's Modifier (androidx.compose.ui.Modifier) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.ui

typealias ViewModifier = androidx.compose.ui.Modifier
