// Points the name app/semantics/SemanticsConfigurer casts to at Compose runtime's State (a holder
// of one value), which the build has.
package app.semantics

typealias StateHolder = androidx.compose.runtime.State<*>
