// Stand-in for a minified holder whose value (o) app/content/DispatchLambda copies into a
// Ref.ObjectRef; only the member called.
package u0

interface q_2 {
    fun o(): Any?
}
