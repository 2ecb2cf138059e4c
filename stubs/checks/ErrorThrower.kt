// Stand-in for the cast of Coil's animated-transformation parameter under a minified class
// (app/valvotec/loader/DecoderSizeListener): the tree holds no animated transformation type, so
// only a missing value passes; any other value fails the cast.
package checks

object ErrorThrower {
    @JvmStatic
    fun validate(value: Any?) {
        if (value != null) throw ClassCastException("${value.javaClass.name} is not an animated transformation")
    }
}
