// Stand-in for Kotlin's collection functions under a minified name (app/content/DispatchLambda), in
// their compiled form (a $default mask; limit and truncated always take their defaults): b1 is
// joinTo, d1 joinToString, w1 toList, p1 single; they hand on to the stdlib.
package ph

object q_2 {
    /**
     * Defaults come from null arguments here, not from the mask bits as in Kotlin's $default form.
     */
    @JvmStatic
    fun <A : Appendable> b1(
        iterable: Iterable<*>, buffer: A, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, @Suppress("UNUSED_PARAMETER") mask: Int
    ): A = iterable.joinTo(buffer, separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun d1(
        iterable: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, @Suppress("UNUSED_PARAMETER") mask: Int
    ): String = iterable.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun <T> w1(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> p1(list: List<T>): T = list.single()
}
