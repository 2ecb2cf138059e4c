// Compose UI's Constraints under the name the copied composable lambdas (app/semantics/*) import;
// points at the real value class.
package unit

typealias Constraints = androidx.compose.ui.unit.Constraints
