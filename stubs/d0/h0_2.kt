// Stand-in for a Compose material state holder under its minified name, as app/content/DispatchLambda
// reads it: a current value (a), its listeners (b) and the recompose scope to invalidate (c).
package d0

class h0_2 {
    @JvmField var a: Any? = null
    @JvmField val b: MutableList<Any?> = ArrayList()
    @JvmField var c: Any? = null
}
