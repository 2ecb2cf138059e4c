// Stand-in for the value app/semantics/SemanticsConfigurer sets on a node's destination key: a
// marker without state.
package app.accessibility

class SemanticsMarker
