// Compose runtime's Composer under the name the copied composable lambdas (app/semantics/*) import;
// points at the real interface.
package runtime

typealias Composer = androidx.compose.runtime.Composer
