// Stand-in for a Compose receiver under its minified name that app/content/DispatchLambda hands
// v.d0_2.v to (what it is isn't in the tree): only the member called.
package u0

interface l_2 {
    fun a(value: Any?)
}
