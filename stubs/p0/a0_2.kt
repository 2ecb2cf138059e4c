// Stand-in for a Compose snapshot holder under its minified name whose observers (e)
// app/content/DispatchLambda removes an observer from (through ld.b_2.f).
package p0

class a0_2 {
    @JvmField val e: MutableList<Any?> = ArrayList()
}
