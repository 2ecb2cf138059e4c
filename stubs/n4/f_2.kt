// Stand-in for a minified class of one-argument lambdas (app/content/DispatchLambda's transforms):
// p renders an annotation's map entry as name=value, k a descriptor as its text.
package n4

class f_2 private constructor(private val tag: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = when (tag) {
        0 -> (value as Map.Entry<*, *>).let { "${it.key}=${it.value}" }
        else -> value.toString()
    }

    companion object {
        @JvmField val p = f_2(0)

        @JvmField val k = f_2(1)
    }
}
