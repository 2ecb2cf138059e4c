// Stand-in for Compose ui-geometry's Offset under its minified name: the position packed in a Long
// [a] (x in the high 32 bits, y in the low ones), which app/content/ResumableAction reads; b is
// Offset.Zero (app/content/DispatchLambda).
package v0

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = c_2(0L)
    }
}
