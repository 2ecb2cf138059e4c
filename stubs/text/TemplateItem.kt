// Compose ui-text's TextStyle under the name the copied text lambdas (app/semantics/*) import; points at
// the real class.
package text

typealias TemplateItem = androidx.compose.ui.text.TextStyle
