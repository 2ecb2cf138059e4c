// Compose's TextDecoration (androidx.compose.ui.text.style.TextDecoration) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.style

typealias DecorationValue = androidx.compose.ui.text.style.TextDecoration
