// Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.style

typealias AlignmentValue = androidx.compose.ui.text.style.TextAlign
