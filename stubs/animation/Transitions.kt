// Compose animation's EnterTransition and ExitTransition under the names the copied composable lambdas
// (app/semantics/*) import; point at the real types.
package animation

typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
