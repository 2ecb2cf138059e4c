// Compose's FontWeight (androidx.compose.ui.text.font.FontWeight) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.font

typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight
