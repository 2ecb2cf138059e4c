// Stand-in for the animation scope Snapper's fling reads its velocity from (c), under its minified
// name (app/content/DispatchLambda's debug line); only the member called.
package t

interface h_2 {
    fun c(): Any?
}
