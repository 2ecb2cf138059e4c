// Compose's FontFamily (androidx.compose.ui.text.font.FontFamily) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.font

typealias FontFamilyValue = androidx.compose.ui.text.font.FontFamily
