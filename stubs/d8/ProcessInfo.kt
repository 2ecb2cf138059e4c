// Stand-in for a minified static that the copied app/util/AppUtils reads before its product: the
// id of this process.
package d8

object ProcessInfo {
    @JvmStatic
    val value: Int get() = android.os.Process.myPid()
}
