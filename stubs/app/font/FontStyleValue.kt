// Compose's FontStyle (androidx.compose.ui.text.font.FontStyle) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.font

typealias FontStyleValue = androidx.compose.ui.text.font.FontStyle
