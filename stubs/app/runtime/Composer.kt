// Compose's Composer (androidx.compose.runtime.Composer) under the name app/semantics/ContentRenderer
// imports; points at the real type.
package app.runtime

typealias Composer = androidx.compose.runtime.Composer
