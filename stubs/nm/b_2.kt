// Stand-in for the minifier's outlined string builder (app/content/DispatchLambda): a builder
// holding the five parts in order.
package nm

object b_2 {
    @JvmStatic
    fun m(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
