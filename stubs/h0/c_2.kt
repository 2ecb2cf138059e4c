// Stand-in for Compose runtime's IdentityArraySet (internal to the runtime) under its minified name,
// as app/content/DispatchLambda reads it: the size (a) and the value at an index; add puts in a
// value not yet in it (by identity).
package h0

class c_2 {
    @JvmField var a: Int = 0
    private var values = arrayOfNulls<Any>(16)

    operator fun get(index: Int): Any = values[index]!!

    /**
     * Searches linearly and keeps insertion order, whereas the runtime's set keeps its values
     * sorted by identity hash.
     */
    fun add(value: Any): Boolean {
        for (i in 0 until a) if (values[i] === value) return false
        if (a == values.size) values = values.copyOf(a * 2)
        values[a++] = value
        return true
    }
}
