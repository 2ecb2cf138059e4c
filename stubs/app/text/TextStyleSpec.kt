// Compose's TextStyle (androidx.compose.ui.text.TextStyle) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.text

typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
